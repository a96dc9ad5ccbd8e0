/*
 * Collects the state of one diagnostic test run, namely its handle, status, overall result, frame
 * size and count, link latency, cable length and DPortPhase array. update() refreshes the six
 * measured values, and sync() copies another instance's complete state into this one.
 */
import java.io.Serializable;

public class DPortTest implements Serializable{
	
	private int testHandle;
	private int rmStatus;
	/**
	 * The constructor also sets the handle and status to -1, while the other ints start at 0 and
	 * the phase array starts as null.
	 */
	private int testResult = -1;
	private int frameSize;
	private int frameCount;
	private int linkLattency;
	private int cableLength;
	private DPortPhase[] testPhases;

	public DPortTest() {
		super();
		this.rmStatus = -1;
		this.testHandle = -1;
	}
	
	/**
	 * Changes neither testHandle nor testPhases; only sync or the individual setters replace
	 * those.
	 */
	public void update(int _rmStatus, int _testResult, int _frameSize, int _frameCount, int _linkLattency, int _cableLength) {
		this.setRmStatus(_rmStatus);
		this.setTestResult(_testResult);
		this.setFrameSize(_frameSize);
		this.setFrameCount(_frameCount);
		this.setLinkLattency(_linkLattency);
		this.setCableLength(_cableLength);
	}

	public int getCableLength() {
		return cableLength;
	}

	public void setCableLength(int cableLength) {
		this.cableLength = cableLength;
	}

	public int getFrameCount() {
		return frameCount;
	}

	public void setFrameCount(int frameCount) {
		this.frameCount = frameCount;
	}

	public int getFrameSize() {
		return frameSize;
	}

	public void setFrameSize(int frameSize) {
		this.frameSize = frameSize;
	}

	public int getLinkLattency() {
		return linkLattency;
	}

	public void setLinkLattency(int linkLattency) {
		this.linkLattency = linkLattency;
	}

	public int getTestHandle() {
		return testHandle;
	}

	public void setTestHandle(int testHandle) {
		this.testHandle = testHandle;
	}

	public DPortPhase[] getTestPhases() {
		return testPhases;
	}

	public void setTestPhases(DPortPhase[] testPhases) {
		this.testPhases = testPhases;
	}

	public int getTestResult() {
		return testResult;
	}

	public void setTestResult(int testResult) {
		this.testResult = testResult;
	}

	public int getRmStatus() {
		return rmStatus;
	}

	public void setRmStatus(int rmStatus) {
		this.rmStatus = rmStatus;
	}

	/**
	 * Cloning the array means that replacing an element in one array does not affect the other,
	 * but both arrays share the same DPortPhase objects. test.testPhases must be non-null, or the
	 * clone call throws a NullPointerException.
	 */
	public void sync(DPortTest test) {
		this.testHandle = test.testHandle;
		this.rmStatus = test.rmStatus;
		this.testResult = test.testResult;
		this.frameSize = test.frameSize;
		this.frameCount = test.frameCount;
		this.linkLattency = test.linkLattency;
		this.cableLength = test.cableLength;
		this.testPhases = (DPortPhase[]) test.testPhases.clone();
	}
}
