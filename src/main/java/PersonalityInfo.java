/*
 * Describes one named personality with two flags, one marking it as the current personality and
 * one as configured. The constructors copy the name into a new String. setPersonalityInfo stores
 * the reference it is given as is. sync copies the name and both flags into another instance.
 * Nothing in this class assigns callStatus, so a newly built object reports 0.
 */
import java.io.Serializable;

public class PersonalityInfo implements Serializable {
	public String personalityName;

	private boolean isCurrent;

	private boolean isConfigured;
	
	private int callStatus;

	public static final int MAX_PERSONALITY_NAME_LENGTH = 64;

	public PersonalityInfo() {
		personalityName = new String();
		isCurrent = false;
		isConfigured = false;
	}

	public PersonalityInfo(String name, boolean isCurrent, boolean isConfigured) {
		// new String(name) throws NullPointerException when name is null, so this constructor
		// requires a non-null name.
		personalityName = new String(name);
		this.isCurrent = isCurrent;
		this.isConfigured = isConfigured;

	}

	public void setPersonalityInfo(String name, boolean isCurrent,
			boolean isConfigured) {
		// Unlike the constructor, this keeps the caller's String reference without copying and
		// accepts null.
		personalityName = name;
		this.isCurrent = isCurrent;
		this.isConfigured = isConfigured;
	}

	public String getPersonalityName() {
		return personalityName;
	}

	public boolean isCurrentPersonality() {
		return isCurrent;
	}

	public boolean isConfiguredPersonality() {
		return isConfigured;
	}

	public int getCallStatus() {
		return this.callStatus;
	}

	@Override
	public String toString() {
		// Returns the stored name directly, which can be null after setPersonalityInfo was given a
		// null name.
		return personalityName;
	}

	/**
	 * Copies the name into a new String, which throws NullPointerException if this name is null,
	 * and copies both flags. The target keeps its own callStatus.
	 */
	public void sync(PersonalityInfo pi) {
		pi.personalityName = new String(this.personalityName);
		pi.isCurrent = this.isCurrent;
		pi.isConfigured = this.isConfigured;
	}
}
