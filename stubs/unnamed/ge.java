// Stand-in for the game's GLAllocation.
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ge {
	public static ByteBuffer c(int size) {
		return ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
	}
}
