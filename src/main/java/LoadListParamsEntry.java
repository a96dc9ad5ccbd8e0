/**
 * A serializable record of one load-list parameter entry: start, length, next and prev values, a
 * word array, program type, revision, description and a wakeup flag kept as an int. A call status
 * is set separately. The full constructor and SetLoadListParamsEntry assign the same nine fields,
 * sync copies them into another entry, and toString returns the program type.
 */
public class LoadListParamsEntry implements java.io.Serializable
{
    private int m_callStatus;

	public LoadListParamsEntry ()
	{
	}

	public LoadListParamsEntry (
		int   m_start,
		int   m_len,
		int   m_next,
		int   m_prev,
		int[] m_wd,
		String m_prog_type,
		String m_revision,
		String m_descr,
		int    m_wakeup_parm
		)
	{
		this.m_start = m_start;
		this.m_len = m_len;
		this.m_next = m_next;
		this.m_prev = m_prev;
		// The caller's array is kept by reference, so later changes to it show through getWords,
		// and it replaces the two-element default.
		this.m_wd = m_wd;
		this.m_prog_type = m_prog_type;
		this.m_revision = m_revision;
		this.m_descr = m_descr;
		this.m_wakeup_parm = m_wakeup_parm;
	}

	/****************************************************************************
	**    SetLoadListParamsEntry
	**--------------------------------------------------------------------------
	** DESCRIPTION:
	**    Sets all fields of the entry.
	**
	**--------------------------------------------------------------------------
	**
	** RETURNS:
	**    void
	**
	****************************************************************************/

	public void SetLoadListParamsEntry (
		int   m_start,
		int   m_len,
		int   m_next,
		int   m_prev,
		int[] m_wd,
		String m_prog_type,
		String m_revision,
		String m_descr,
		int    m_wakeup_parm
		)
	{
		this.m_start = m_start;
		this.m_len = m_len;
		this.m_next = m_next;
		this.m_prev = m_prev;
		this.m_wd = m_wd;
		this.m_prog_type = m_prog_type;
		this.m_revision = m_revision;
		this.m_descr = m_descr;
		this.m_wakeup_parm = m_wakeup_parm;
	}

	/****************************************************************************
	**    sync
	**--------------------------------------------------------------------------
	** DESCRIPTION:
	**    Copies all fields except the call status into copyTo.
	**
	**--------------------------------------------------------------------------
	**
	** RETURNS:
	**    void
	**
	****************************************************************************/

	public void sync(LoadListParamsEntry copyTo)
	{
		// Copying into itself is skipped, and m_callStatus is never copied, so each entry keeps
		// its own status.
		if (this != copyTo)
		{
			copyTo.m_start = m_start;
			copyTo.m_len = m_len;
			copyTo.m_next = m_next;
			copyTo.m_prev = m_prev;
			// After this both entries share one word array.
			copyTo.m_wd = m_wd;
			copyTo.m_prog_type = m_prog_type;
			copyTo.m_revision = m_revision;
			copyTo.m_descr = m_descr;
			copyTo.m_wakeup_parm = m_wakeup_parm;
		}
	}

	public String toString() { return getProgramType (); }

	public int getStart () { return m_start; }

	public int getLen () { return m_len; }

	public int getNext () { return m_next; }

	public int getPrev () { return m_prev; }

	public int[] getWords () { return m_wd; }

	public String getProgramType () { return m_prog_type; }

	public String getDescription () { return m_descr; }

	public String getRevision () { return m_revision; }

	public boolean isWakeupParm () {
		// Any nonzero value counts as set: 2 gives true, 0 gives false.
		return m_wakeup_parm != 0;
	}

	public void setCallStatus(int callStatus)

	{
	    this.m_callStatus = callStatus;
	}

	public int getCallStatus()
	{
	    return m_callStatus;
	}

	private int    	m_start;
	private int    	m_len;
	private int    	m_next;
	private int    	m_prev;
	/**
	 * A two-element array of zeros, kept until a setter, constructor or sync assigns another
	 * array.
	 */
	private int    	m_wd[] = new int[2];
	private String  m_prog_type;
	private String  m_revision;
	private String  m_descr;
	private int    	m_wakeup_parm;
};
