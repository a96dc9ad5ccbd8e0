import java.io.Serializable;
import java.util.LinkedHashMap;

/**
 * This class is a container for VPD data.
 */
public class HbaVPDInfo implements Serializable {
    /**
     *  Default Constructor
     */
    public HbaVPDInfo () {

      // created to be manipulated after.
	  vpdMap = new LinkedHashMap();

    }

    /**
     *  Constructor taking the proxy and object port WWNs
     */
    public HbaVPDInfo (Wwn proxyPort, Wwn objectPort) {

        this.proxyPort = proxyPort;
        this.objectPort = objectPort;

		this.vpdMap = new LinkedHashMap();
	}

   /**
     * add attribute into map
     *
     * @param key - information title
     * @param value - value for the matching key
     */
    public void addVPDAttr(String key, String value) {

        // Putting an existing key overwrites the earlier value.
        vpdMap.put(key, value);
    }


    /**
     * add attribute into map
     *
     * @param key - byte[] of information title
     * @param value - byte[] value for the matching key
     */
    public void addVPDAttr(byte[] key, byte[] value) {
       // Converts the raw key bytes through Support.parseVPDInfo. The value bytes are decoded with
       // the platform default charset, so the resulting text can differ between JVMs.
       String t_key = Support.parseVPDInfo(key);
	   String t_value = new String(value);
        vpdMap.put(t_key, t_value);
    }

    /**
     * get the vpd data
     *
     */

    public LinkedHashMap getVPDData() {
        // Returns the live map, not a copy, so callers that modify it change this object's data.
        return vpdMap;
    }

    /**
     * get the proxy port wwn
     *
     */

    public Wwn getProxyPort() {
        return proxyPort;
    }


    /**
     * get the object wwn
     *
     */

    public Wwn getObjectPort() {
        return objectPort;
    }



     /**
     * set the proxy wwn
     *
     */

    public void setProxyPort( Wwn proxyWwn ) {
         this.proxyPort = proxyWwn;
    }


    /**
     * set the object port wwn
     *
     */

    public void setObjectPort( Wwn objWwn ) {
          this.objectPort = objWwn;
    }

    /**
     * Gives hinfo its own copy of the map, so later changes to either object do not show up in the
     * other. The proxy and object port WWNs are not copied.
     */
    public void sync(HbaVPDInfo hinfo) {
       hinfo.vpdMap = new LinkedHashMap(vpdMap);
   }

    /**
     * Both WWNs stay null after the default constructor until the setters are called.
     */
    private Wwn    proxyPort = null;
    private Wwn    objectPort = null;

	private LinkedHashMap vpdMap = null;
}
