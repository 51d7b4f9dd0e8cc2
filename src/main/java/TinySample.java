/*
 * Opens a small desktop window that drives the TINY.TinyCtrl.1 ActiveX control through JACOB.
 * Connect sets Initialize and shows the control's TinyErrCode, and only on code 0 sends the
 * password and asks the control to show its info. Picking an entry in the drop-down reads the
 * matching property into the left box. Set Data writes the right box's text to the selected
 * property when it is one of four writable ones. All calls run on the SWT UI thread inside the
 * event loop at the end of main.
 */
import com.jacob.activeX.ActiveXComponent;
import com.jacob.com.Variant;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class TinySample {
	/**
	 * Fields are static so the anonymous listeners can use widgets created later in main and, for
	 * errorCode, reassign the value.
	 */
	private static Text txtKey;
	private static Text txtGet;
	private static Text txtSet;
	private static Variant errorCode;

	public static void main(String[] args) {

		final Display display = Display.getDefault();
		final Shell shell = new Shell();
		shell.setSize(474, 421);
		shell.setText("SWT Application");

		txtKey = new Text(shell, SWT.BORDER);
		txtKey.setText("YOUR_TINY_PASSWORD");
		txtKey.setBounds(52, 25, 372, 21);

		Label lblKey = new Label(shell, SWT.NONE);
		lblKey.setBounds(10, 28, 35, 15);
		lblKey.setText("Key :");

		Label lblErrorCode = new Label(shell, SWT.NONE);
		lblErrorCode.setBounds(10, 59, 73, 15);
		lblErrorCode.setText("Error Code :");

		final Label lblError = new Label(shell, SWT.NONE);
		lblError.setBounds(89, 59, 55, 15);
		lblError.setText("-");

		// The control is created once before any button exists and is shared by all three
		// listeners.
		final ActiveXComponent tiny=new ActiveXComponent("TINY.TinyCtrl.1");
		errorCode=new Variant(0);
		final Variant InitValue=new Variant(true);
		final Variant key=new Variant(txtKey.getText());
	
		
		Button btnConnect = new Button(shell, SWT.NONE);
		btnConnect.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				tiny.setProperty("Initialize", InitValue);
				// The error code is read back after each property write, since setProperty returns
				// nothing.
				errorCode=tiny.getProperty("TinyErrCode");
				lblError.setText(errorCode.toString());
				// Only log in and show the dongle info when initialization succeeded
				if(errorCode.toInt()==0)
				{
				tiny.setProperty("UserPassWord", key);
				tiny.setProperty("ShowTinyInfo", new Variant(true));
				errorCode=tiny.getProperty("TinyErrCode");
				lblError.setText(errorCode.toString());
				}
				
			}
		});
		btnConnect.setBounds(305, 59, 75, 25);
		btnConnect.setText("Connect");
		
		final Combo combo = new Combo(shell, SWT.NONE);
		combo.setItems(new String[] {"Special ID", "Serial Number", "Data Partition", "Maximum NT User", "Specified Network User", "Timer", "Counter"});
		combo.setBounds(52, 108, 91, 23);
		combo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The combo item order must match these indices; an index of -1, from typed text
				// that is no item, reads nothing.
				if(combo.getSelectionIndex()==0)
				{
					// txtGet is assigned further down in main, which works because this listener
					// only runs after the window is open.
					txtGet.setText(tiny.getProperty("SpecialID").toString());
				}
				else if (combo.getSelectionIndex() == 1)
				{
					txtGet.setText(tiny.getProperty("SerialNumber").toString());
				}
				else if (combo.getSelectionIndex() == 2)
				{
					txtGet.setText(tiny.getProperty("DataPartition").toString());
				}
				else if (combo.getSelectionIndex() == 3)
				{
					txtGet.setText(tiny.getProperty("NTUserMax").toString());
				}
				else if (combo.getSelectionIndex() == 4)
				{
					txtGet.setText(tiny.getProperty("NTUser").toString());
				}
				else if (combo.getSelectionIndex() == 5)
				{
					txtGet.setText(tiny.getProperty("Timer").toString());
				}
				else if (combo.getSelectionIndex() == 6)
				{
					txtGet.setText(tiny.getProperty("Counter").toString());
				}
			
			
			}
		});
	

		txtGet = new Text(shell, SWT.BORDER);
		txtGet.setBounds(53, 147, 165, 172);

		txtSet = new Text(shell, SWT.BORDER);
		txtSet.setBounds(259, 147, 165, 172);

		Button btnSetData = new Button(shell, SWT.NONE);
		btnSetData.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Other selections, including 0, 1, 3 and -1, are ignored, and no error code is
				// read back after a write.
				Variant data=new Variant(txtSet.getText());
				// Only the writable properties can be set
				if(combo.getSelectionIndex() == 2)
				{tiny.setProperty("DataPartition", data);}
				else if (combo.getSelectionIndex() == 4)
				{tiny.setProperty("NTUser", data);}
				else if (combo.getSelectionIndex() == 5)
				{tiny.setProperty("Timer", data);}
				else if (combo.getSelectionIndex() == 6)
				{tiny.setProperty("Counter", data);}
				
			}
		});
		btnSetData.setBounds(349, 331, 75, 25);
		btnSetData.setText("Set Data");

		shell.open();
		shell.layout();
		// readAndDispatch returns false when no event is queued, so the thread sleeps until the
		// next one instead of spinning.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
	}
}
