/**
 * One loop-map entry: its ALPA and the kind of map it came from.
 */
public class LoopMapEntry implements java.io.Serializable
{
	byte type;
	byte alpa;

	//
	// Adapter Loop Map (ALPAs seen by this adapter)
	// Local Adapter Loop Map (ALPAs of local adapter)
	// Storage Loop Map (ALPAs of storage components)
	//
	public final static byte LOOPMAP_TYPE_ADAPTER = 1;
	public final static byte LOOPMAP_TYPE_LOCALADAPTER = 2;
	public final static byte LOOPMAP_TYPE_STORAGE = 4;

	//
	// Display strings for the loop map types.
	//
	public final static String LOOPMAP_TYPE_STRING_ADAPTER = "Adapter" ;
	public final static String LOOPMAP_TYPE_STRING_LOCAL_ADAPTER = "Local Adapter" ;
	public final static String LOOPMAP_TYPE_STRING_STORAGE = "Storage" ;

	/****************************************************************************
	**    LoopMapEntry
	**--------------------------------------------------------------------------
	**
	** DESCRIPTION:
	** 	Constructor.  Creates an entry with type and ALPA set to zero.
	**
	**--------------------------------------------------------------------------
	**
	** RETURNS:
	** 	None
	**
	****************************************************************************/

	public LoopMapEntry ()
	{
		// Type 0 matches none of the type constants.
		type = 0;
		alpa = 0;
	}

	public LoopMapEntry (byte type, byte alpa)
	{
		this.type = type;
		this.alpa = alpa;
	}

	/****************************************************************************
	**    SetLoopMapEntry
	**--------------------------------------------------------------------------
	**
	** DESCRIPTION:
	** 	Initializes the LoopMapEntry object
	**
	**--------------------------------------------------------------------------
	**
	** RETURNS:
	**    void
	**
	****************************************************************************/

	public void SetLoopMapEntry (byte type, byte alpa)
	{
		this.type = type;
		this.alpa = alpa;
	}

	/****************************************************************************
	**    getType
	**--------------------------------------------------------------------------
	**
	** DESCRIPTION:
	** 	Gets the type of ALPA entry (Adapter, Local Adapter, Storage)
	**
	**--------------------------------------------------------------------------
	**
	** RETURNS:
	** 	Type of ALPA entry
	**
	****************************************************************************/

	public byte getType ()
	{
		return type;
	}

	/****************************************************************************
	**    getAlpa
	**--------------------------------------------------------------------------
	**
	** DESCRIPTION:
	** 	Gets the ALPA
	**
	**--------------------------------------------------------------------------
	**
	** RETURNS:
	** 	ALPA value
	**
	****************************************************************************/

	public byte getAlpa () { return alpa; }

	// The ALPA as a hex string of at most two digits.
	public String toString ()
	{
		// The trim to the last two characters keeps only the low byte. For example, if a negative
		// byte such as -17 came back sign-extended as "ffffffef", the result would be "ef".
		String n = Support.toZeroFilledHexString (alpa, 1);

		if (n.length () > 2) { n = n.substring (n.length () - 2); }
		return n;
	}
}
