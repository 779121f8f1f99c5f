/*
 * Under Robolectric, loads the fakemodel native library through NativeLib and checks that its JNI
 * call returns the fixed greeting.
 */
package fake.com.bytedance.fakemodel;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeLibTest {
    @Test
    public void loadsTheLibraryAndCallsIt() {
        assertEquals("Hello from fakemodel", new NativeLib().stringFromJNI());
    }
}
