/**
 * Status codes for a successful call, a general error and an invalid argument.
 */
public class RmApiStatus {

	/**
	 * Aliases of the Error codes, so a status from either class compares equal.
	 */
	public static final int HBA_STATUS_OK        = Error.RM_STATUS_OK;
	public static final int HBA_STATUS_ERROR     = Error.RM_STATUS_ERROR;
	public static final int HBA_STATUS_ERROR_ARG = Error.RM_STATUS_ERROR_ARG;
}
