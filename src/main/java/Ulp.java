/**
 * Status code for a successful call.
 */
public class Ulp {

	/**
	 * Same value as Error.RM_STATUS_OK, so either name compares equal.
	 */
	public static final int HBA_STATUS_OK = Error.RM_STATUS_OK;
}
