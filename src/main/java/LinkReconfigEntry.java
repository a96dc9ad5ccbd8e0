/**
 * Holds one link configuration choice: an integer ID and its description text. Both fields are
 * public, so callers may set them directly or through SetLinkReconfigEntry.
 */
public class LinkReconfigEntry
{
	public int linkConfigID;
	public String linkConfigDescription;

	/****************************************************************************
	**    SetLinkReconfigEntry
	**--------------------------------------------------------------------------
	**
	** DESCRIPTION:
	** 	Initializes the LinkReconfigEntry object
	**
	**--------------------------------------------------------------------------
	**
	** RETURNS:
	**    void
	**
	****************************************************************************/

	public void SetLinkReconfigEntry(int linkConfigID, String linkConfigDescription) {
		this.linkConfigID = linkConfigID;
		// The description is stored by reference, and no length limit is applied here.
		this.linkConfigDescription = linkConfigDescription;
	}
}
