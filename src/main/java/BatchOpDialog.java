import java.awt.Frame;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

/**
 ***************************************************************************
 * Description: This dialog cannot be closed while a batch operation is in
 * progress.
 * 
 */
public class BatchOpDialog extends JDialog
{
	//
	// Fields:
	//
    BatchDownloadDialog batchDownloadDialog;

	/**
	 ****************************************
	 * Description: This constructor prepares this class for use.
	 * 
	 */
	BatchOpDialog( Frame parentFrame, BatchDownloadDialog inBatchDownloadDialog,
					String title, boolean modal )
	{
		// The owning download dialog is kept so that close requests can be checked against its
		// progress.
		super( parentFrame, title, modal );
        batchDownloadDialog = inBatchDownloadDialog;
	}

	/**
	 ****************************************
	 * Description: This method passes on only window closing events, and only
	 * while no operation is in progress.
	 * 
	 */
	@Override
	protected void processWindowEvent( WindowEvent evt )
	{
		// Note: currently there are no mechanisms for closing the information
		// dialog while an operation is in progress.
		if( evt.getID() == WindowEvent.WINDOW_CLOSING )
		{
            // While a batch is running, a close request is dropped, so the window stays open.
            if (batchDownloadDialog.isInProgress() == false)
            {
			    // All window events other than WINDOW_CLOSING are dropped entirely, including
			    // activation and iconify events.
			    super.processWindowEvent( evt );
            }
		}
	}
}
