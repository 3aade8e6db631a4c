/* Stand-in for the device's EGL, on the test class path only: answers true, with one config. */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;
import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext {
	public static EGL getEGL() {
		return (EGL) Proxy.newProxyInstance(EGL10.class.getClassLoader(), new Class<?>[] {EGL10.class}, (p, m, a) -> {
			if (m.getName().equals("eglChooseConfig")) ((int[]) a[4])[0] = 1;
			return m.getReturnType() == boolean.class ? true : null;
		});
	}

	public abstract GL getGL();
}
