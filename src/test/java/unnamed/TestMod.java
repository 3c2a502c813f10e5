/*
 * Test mod reading one config setting of each type, plus a radix-16 int, for the tests to check
 * parsing and defaults.
 */
package unnamed;

class TestMod extends TmimMod {
	boolean flag;
	int count, hex;
	float ratio;
	double scale;
	String text;
	
	protected String getModName() {
		return "Test";
	}
	
	void handleConfig() {
		flag = getFromConfig(false, "flag");
		count = getFromConfig(3, "count");
		hex = getFromConfig(255, "hex", 16);
		ratio = getFromConfig(0.5F, "ratio");
		scale = getFromConfig(2.5D, "scale");
		text = (String)getFromConfig("a:b", "text");
	}
}
