/*
 * Shows each dialog over a freshly built BaseActivity and drives it through clicks. The three
 * input dialogs must refuse an empty value with a toast and stay open, then pass the typed text to
 * their positive listener and close. The tip dialogs must inflate their layout and close from each
 * close control. Every show and click is followed by idling the main looper, so posted work such
 * as dismissal and click re-enabling runs before the assertions.
 */
package com.dorronor.waimaibiz.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dorronor.waimaibiz.AppTestCase;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.BaseActivity;
import com.dorronor.waimaibiz.dialog.AddTipDialog;
import com.dorronor.waimaibiz.dialog.EditDialog;
import com.dorronor.waimaibiz.dialog.LiveTipDialog;
import com.dorronor.waimaibiz.dialog.PriceDescDialog;
import com.dorronor.waimaibiz.dialog.SetTipDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/** The input dialogs and the three tip dialogs, shown over a plain screen. */
public class DialogsTest extends AppTestCase {

    /**
     * Built anew before each test by host.
     */
    private BaseActivity activity;
    /**
     * Holds what the last positive listener received. JUnit makes a new instance per test, so null
     * means the listener was not called in this test.
     */
    private final AtomicReference<Object> entered = new AtomicReference<>();

    @Before
    public void host() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @Test
    public void addTipShowsTitleAndPriceAndPassesTip() {
        AddTipDialog dialog = new AddTipDialog(activity);
        dialog.setPriceStr("配送费 5.00");
        dialog.setPositiveListener((view, object) -> entered.set(object));
        show(dialog);
        assertEquals("追加小费", text(dialog, R.id.tv_title));
        assertEquals("配送费 5.00", text(dialog, R.id.tv_price));

        // Confirming with an empty tip must show a toast, keep the dialog open and leave the
        // listener uncalled.
        click(dialog, R.id.tv_confirm);
        assertEquals("请输入小费", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(entered.get());

        ((EditText) dialog.findViewById(R.id.et_msg)).setText("3");
        click(dialog, R.id.tv_confirm);
        // The listener receives the text as a String, not as a number.
        assertEquals("3", entered.get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void editShowsTitleAndContentAndPassesText() {
        EditDialog dialog = new EditDialog(activity);
        dialog.setTitleText("备注");
        dialog.setContent("少放辣");
        dialog.setPositiveListener((view, object) -> entered.set(object));
        show(dialog);
        assertEquals("备注", text(dialog, R.id.tv_title));
        // setContent pre-fills the input itself, so the text is read back from et_msg.
        assertEquals("少放辣", text(dialog, R.id.et_msg));

        ((EditText) dialog.findViewById(R.id.et_msg)).setText("");
        // Clearing the pre-filled text must trigger the empty check just as an untouched empty
        // input does.
        click(dialog, R.id.tv_confirm);
        assertEquals("请输入说明", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_msg)).setText("不要辣");
        click(dialog, R.id.tv_confirm);
        assertEquals("不要辣", entered.get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void setTipRefusesEmptyAndPassesTip() {
        // No price or title is set. The empty check applies as in AddTipDialog, but the buttons
        // have other ids.
        SetTipDialog dialog = new SetTipDialog(activity);
        dialog.setPositiveListener((view, object) -> entered.set(object));
        show(dialog);
        click(dialog, R.id.tv_positive);
        assertEquals("请输入小费", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_add_tip)).setText("2");
        click(dialog, R.id.tv_positive);
        assertEquals("2", entered.get());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void tipDialogsOpenWithTheirLayoutAndClose() {
        // A new LiveTipDialog is built for each button, because each check leaves its dialog
        // dismissed.
        closes(new LiveTipDialog(activity), R.id.ll_tip_message, R.id.tip_positive);
        closes(new LiveTipDialog(activity), R.id.ll_tip_message, R.id.tip_negative);
        closes(new PriceDescDialog(activity), R.id.ll_container_vertical, R.id.iv_close);
        // The negative button must close the dialog without checking the empty input.
        closes(new SetTipDialog(activity), R.id.et_add_tip, R.id.tv_negative);
    }

    /**
     * layoutView only proves the expected layout was inflated. closeView must then dismiss the
     * dialog.
     */
    private static void closes(Dialog dialog, int layoutView, int closeView) {
        show(dialog);
        assertTrue(dialog.findViewById(layoutView) != null);
        click(dialog, closeView);
        assertFalse(dialog.isShowing());
    }

    private static void show(Dialog dialog) {
        // Attached to its window on the next frame; ButterKnife's clicks need that.
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static void click(Dialog dialog, int id) {
        // performClick returns true only when a click listener ran, so the assert also fails for a
        // control with no listener.
        assertTrue(dialog.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
