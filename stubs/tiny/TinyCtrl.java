// Stand-in for the dongle's ActiveX control "TINY.TinyCtrl.1" with one dongle attached, a
// device that can't be had here. It refuses every password; tests can unplug the dongle.
package tiny;

import com.jacob.com.Variant;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TinyCtrl {
	public static boolean attached = true;
	private static final Set<String> WRITABLE = Set.of("DataPartition", "NTUser", "Timer", "Counter");
	private final Map<String, Variant> properties = new HashMap<>(Map.of("TinyErrCode", new Variant(1),
			"SpecialID", new Variant("SID-4711"), "SerialNumber", new Variant("SN-90210"),
			"DataPartition", new Variant("partition"), "NTUserMax", new Variant(25),
			"NTUser", new Variant(3), "Timer", new Variant(600), "Counter", new Variant(80)));

	public Variant getProperty(String name) {
		Variant value = properties.get(name);
		if (value == null)
			throw new IllegalArgumentException("No readable property " + name);
		return value;
	}

	public void setProperty(String name, Variant value) {
		if (name.equals("Initialize"))
			properties.put("TinyErrCode", new Variant(attached ? 0 : 1));
		else if (name.equals("UserPassWord"))
			properties.put("TinyErrCode", new Variant(2));
		else if (WRITABLE.contains(name))
			properties.put(name, value);
		else if (!name.equals("ShowTinyInfo"))
			throw new IllegalArgumentException("No writable property " + name);
	}
}
