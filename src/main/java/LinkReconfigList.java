/**
 * Link configurations for a port: the active ID, the configured ID, and up to 32 entries, of which
 * the first numLCEntries are in use.
 */
public class LinkReconfigList
{
	public int activeLinkID;
	public int configLinkID;
	public int numLCEntries;

	public LinkReconfigEntry LCEntries[] =
		new LinkReconfigEntry[ 32 ];

	/**
	 * Maximum description length; nothing in this class enforces it.
	 */
	public static final int LINK_RECONFIG_DESC_MAXLEN = 32;

	/****************************************************************************
	**    LinkReconfigList
	**--------------------------------------------------------------------------
	**
	** DESCRIPTION:
	** 	Constructor.  Creates a new, empty LinkReconfigList.
	**
	**--------------------------------------------------------------------------
	**
	** RETURNS:
	** 	None
	**
	****************************************************************************/

	public LinkReconfigList() {
		numLCEntries = 0;
	}

	/****************************************************************************
	**    SetConfigList
	**--------------------------------------------------------------------------
	**
	** DESCRIPTION:
	** 	Sets initial link config data
	**
	**--------------------------------------------------------------------------
	**
	** RETURNS:
	**    void
	**
	****************************************************************************/
	public void SetConfigList(int activeLinkID, int configLinkID, int numLCEntries)
	{
		this.activeLinkID = activeLinkID;
		this.configLinkID = configLinkID;
		this.numLCEntries = numLCEntries;
	}

	/****************************************************************************
	**    AddLCEntry
	**--------------------------------------------------------------------------
	**
	** DESCRIPTION:
	** 	Stores a new entry at the given index.
	**
	**--------------------------------------------------------------------------
	**
	** RETURNS:
	** 	None
	**
	****************************************************************************/
	public void AddLCEntry(int ID, String description, int index)
	{
		// The index must be between 0 and 31; the count numLCEntries is not changed here.
		LCEntries[index] = new LinkReconfigEntry();
		LCEntries[index].linkConfigID = ID;
		LCEntries[index].linkConfigDescription = description;
	}

	/****************************************************************************
	**    GetListIndex
	**--------------------------------------------------------------------------
	**
	** DESCRIPTION:
	** 	Returns the index of the entry with the given config ID, or 0 if
	** 	none matches.
	**
	****************************************************************************/
	public int GetListIndex(int ID) {
		// Throws NullPointerException if an entry below numLCEntries was never added.
		for (int i=0;i<numLCEntries;i++) {
			if (ID == LCEntries[i].linkConfigID)
				return i;
		}
		// A missing ID gives the same result as a match at index 0, so callers cannot tell the two
		// apart.
		return 0;
	}

	// Returns the config ID at the given index, or -1 if the index is out of range.
	public int GetConfigID(int idx)
	{
		// Negative indexes other than -1 are not caught and throw ArrayIndexOutOfBoundsException.
		if( idx != -1 )
		{
			if( idx < numLCEntries )
			{
				return LCEntries[idx].linkConfigID;
			}
		}
		return -1;
	}

}
