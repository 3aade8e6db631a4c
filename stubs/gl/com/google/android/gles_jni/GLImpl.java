/* Stand-in for the device's GL, on the test class path only. */
package com.google.android.gles_jni;

public class GLImpl implements javax.microedition.khronos.opengles.GL {
}
