// Stand-in for the Unity build's multidex application base: a plain Application.
package com.unity3d.bin;

import android.app.Application;

public class MultiDexApplication extends Application {
}
