/*
 * Starts the sample's window on its own daemon thread, finds its visible shell and then drives its
 * widgets by child index from the test thread, always through the display's UI thread. Tests share
 * that one window and the control's state, so they run in name order.
 */
import static org.junit.Assert.assertEquals;

import com.jacob.activeX.ActiveXComponent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import tiny.TinyCtrl;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TinySampleTest {
	private static final String[] PROPERTIES = {"SpecialID", "SerialNumber", "DataPartition", "NTUserMax", "NTUser", "Timer", "Counter"};
	private static Display display;
	private static Shell shell;
	private static Control[] widgets;

	@BeforeClass
	public static void start() throws Exception {
		Thread ui = new Thread(() -> TinySample.main(new String[0]));
		ui.setDaemon(true);
		ui.start();
		// Polls every 100 ms for up to 300 tries, about 30 seconds, until the UI thread has
		// created a display and shown a shell.
		for (int i = 0; i < 300 && shell == null; i++) {
			Thread.sleep(100);
			display = Display.findDisplay(ui);
			if (display != null)
				display.syncExec(() -> {
					for (Shell s : display.getShells())
						if (s.isVisible())
							shell = s;
				});
		}
		display.syncExec(() -> widgets = shell.getChildren());
	}

	@AfterClass
	public static void close() {
		display.asyncExec(shell::dispose);
	}

	private static String press(int i) {
		// Firing the selection and reading the output field in one UI call returns the text the
		// handler left there.
		return display.syncCall(() -> {
			widgets[i].notifyListeners(SWT.Selection, null);
			return ((Text) widgets[6]).getText();
		});
	}

	/**
	 * Choosing the combo item and then firing the combo's own selection reads the property at that
	 * index.
	 */
	private static String read(int item) {
		display.syncExec(() -> ((Combo) widgets[5]).select(item));
		return press(5);
	}

	@Test(timeout = 10000)
	public void test1Start() {
		assertEquals("YOUR_TINY_PASSWORD - Connect 7 Set Data", display.syncCall(() -> ((Text) widgets[0]).getText() + " "
				+ ((Label) widgets[3]).getText() + " " + ((Button) widgets[4]).getText() + " " + ((Combo) widgets[5]).getItemCount() + " " + ((Button) widgets[8]).getText()));
	}

	@Test(timeout = 10000)
	public void test2ConnectShowsErrorCode() {
		// With the dongle detached, the first connect must show error code 1; the second,
		// attached, shows 2 because the control answers any password with 2.
		TinyCtrl.attached = false;
		press(4);
		TinyCtrl.attached = true;
		assertEquals("1", display.syncCall(((Label) widgets[3])::getText));
		press(4);
		assertEquals("2", display.syncCall(((Label) widgets[3])::getText));
	}

	@Test(timeout = 10000)
	public void test3ReadEachItem() {
		// A new component builds its own control, so it yields the default property values.
		ActiveXComponent fresh = new ActiveXComponent("TINY.TinyCtrl.1");
		for (int i = 0; i < 7; i++)
			assertEquals(fresh.getProperty(PROPERTIES[i]).toString(), read(i));
	}

	@Test(timeout = 10000)
	public void test4SetOnlyWritable() {
		ActiveXComponent fresh = new ActiveXComponent("TINY.TinyCtrl.1");
		for (int i = 0; i < 7; i++) {
			read(i);
			String value = "set" + i;
			display.syncExec(() -> ((Text) widgets[7]).setText(value));
			press(8);
		}
		for (int i = 0; i < 7; i++)
			assertEquals(i == 2 || i > 3 ? "set" + i : fresh.getProperty(PROPERTIES[i]).toString(), read(i));
	}
}
