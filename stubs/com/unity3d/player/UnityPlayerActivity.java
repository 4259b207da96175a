// Stand-in for Unity's game activity: its content is one plain full-screen view standing for the
// game.
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // This black `FrameLayout` takes the place of the `UnityPlayer` view that Unity's own
        // activity creates and sets as its content to render the game.
        FrameLayout game = new FrameLayout(this);
        game.setBackgroundColor(Color.BLACK);
        setContentView(game, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
