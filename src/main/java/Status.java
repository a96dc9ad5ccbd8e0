/**
 * Status code for a successful call.
 */
public class Status {

	/**
	 * Same value as Error.RM_STATUS_OK, so either name compares equal.
	 */
	public static final int SUCCESS = Error.RM_STATUS_OK;
}
