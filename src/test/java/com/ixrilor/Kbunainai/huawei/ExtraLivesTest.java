/*
 * Follows the extra-lives feature on the game activity. Adding lives updates the counter text, and
 * the life view can be shown and hidden. A player death raises a dialog: its positive button
 * spends a life and logs a success message under the "Unity" tag, while its negative button logs a
 * failure and keeps the count. The count is persisted under "extra_lives_counter_". With no lives
 * left, neither the counter nor the life view is present.
 */
package com.ixrilor.Kbunainai.huawei;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.stick.PrefUtil;
import com.google.stick.StickUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtraLivesTest {
    View decor;

    /**
     * Returns null when the view is absent so that tests can assert a removal. A view that is
     * present must be a TextView.
     */
    String text(int id) {
        View v = decor.findViewById(id);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    @Test
    public void livesPanelDialogAndLifeView() {
        HwHealthActivity act = Game.start();
        decor = act.getWindow().getDecorView();
        StickUtil.add_extra_live(2);
        Game.idle(0);
        assertEquals("2", text(R.id.tv_counter));
        StickUtil.postShowLifeView();
        Game.idle(0);
        assertEquals("额外 2 次机会", text(R.id.tv_life_counter));
        StickUtil.postHideLifeView();
        Game.idle(0);
        assertNull(decor.findViewById(R.id.fl_life_view));

        StickUtil.onPlayerDie();
        Game.idle(0);
        assertEquals("使用一次额外机会继续游戏?", shadowOf(Game.dialog()).getMessage().toString());
        assertEquals("使用", Game.dialog().getButton(AlertDialog.BUTTON_POSITIVE).getText());
        Game.click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(Game.unity().contains("AMenu RewardSuccessed "));
        assertEquals("1", text(R.id.tv_counter));
        // The persisted count follows the display after one life is spent: 2 − 1 = 1.
        assertEquals(1, (int) PrefUtil.getValue(act, "extra_lives_counter_", 0));

        StickUtil.onPlayerDie();
        Game.idle(0);
        assertEquals("放弃", Game.dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        Game.click(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(Game.unity().contains("AMenu RewardFailed "));
        assertEquals("1", text(R.id.tv_counter));

        // Removing the last life brings the count to zero. After that, a show request must not add
        // the life view, and the counter view is gone as well.
        StickUtil.add_extra_live(-1);
        StickUtil.postShowLifeView();
        Game.idle(0);
        assertNull(decor.findViewById(R.id.tv_counter));
        assertNull(decor.findViewById(R.id.fl_life_view));
    }
}
