import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class defines an HBA Event object that is used by the HBA Event
 * notification system
 */
public class HbaEvent {

	// HBA EVENT TYPES
	public static final int EVENT_TYPE_LINK_DOWN = 1;
	public static final int EVENT_TYPE_LINK_OK = 2;

	// SHORT DESCRIPTIONS
	public static final String STATUS_UNKNOWN_DESC = "Status unknown";
	public static final String LINK_DOWN_DESC = "Link down";
	public static final String LINK_OK_DESC = "Link OK";

	// LONGER DESCRIPTIONS
	public static final String STATUS_UNKNOWN_DESC_DETAILED = "Adapter Status cannot be determined";
	public static final String LINK_DOWN_DESC_DETAILED = "The adapter has not active link.  Possibly a bad cable.";
	public static final String LINK_OK_DESC_DETAILED = "Adapter link has been restored.";

	// the time of the event
	public Date eventTime;
	// the HBA WWPN associated with the event
	public Wwn wwpn;
	// the status of the adapter based upon the int status constant defined
	// above
	public int eventType;
	// date formatter
	public SimpleDateFormat df;

	/**
	 * Starts with the current time, event type 0 and a new Wwn, so all the description methods
	 * report the unknown status.
	 */
	public HbaEvent() {
		eventTime = new Date();
		eventType = 0;
		wwpn = new Wwn();
		df = new SimpleDateFormat("MM-dd-yy HH:mm:ss");
	}

	/**
	 * Stores its own copy of the given time, so later changes to t do not move this event's
	 * timestamp. t and w must not be null.
	 */
	public HbaEvent(Date t, Wwn w, int e) {
		eventTime = new Date(t.getTime());
		wwpn = new Wwn(w.getWwn());
		eventType = e;
		df = new SimpleDateFormat("MM-dd-yy  HH:mm:ss");
	}

	public Wwn getWwpn() {
		return wwpn;
	}

	/**
	 * Writes the value into the Wwn this event already holds, so any caller still holding the
	 * object from getWwpn sees the new value.
	 */
	public void setWwpn(Wwn w) {
		wwpn.setWwn(w.getWwn());
	}

	public Date getEventTime() {
		return eventTime;
	}

	public String getEventTimeString() {
		return df.format(eventTime);
	}

	public int getEventType() {
		return eventType;
	}

	/**
	 * Any type other than the two link constants, including 0 from the no-argument constructor,
	 * maps to the unknown status text.
	 */
	public String getEventDescription() {
		switch (eventType) {
		case EVENT_TYPE_LINK_DOWN:
			return LINK_DOWN_DESC;
		case EVENT_TYPE_LINK_OK:
			return LINK_OK_DESC;
		default:
			return STATUS_UNKNOWN_DESC;
		}
	}

	public String getEventDescriptionDetailed() {
		switch (eventType) {
		case EVENT_TYPE_LINK_DOWN:
			return LINK_DOWN_DESC_DETAILED;
		case EVENT_TYPE_LINK_OK:
			return LINK_OK_DESC_DETAILED;
		default:
			return STATUS_UNKNOWN_DESC_DETAILED;
		}
	}

	/**
	 * The time is formatted with this event's own formatter, so the layout depends on which
	 * constructor built the event.
	 */
	public String toString() {
		return df.format(eventTime) + "  " + wwpn.toString() + "  "
				+ getEventDescription();
	}
}
