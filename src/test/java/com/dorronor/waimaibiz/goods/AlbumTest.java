/*
 * Checks that the album manager screen shows its title and that its two entries each open
 * EviAlbumActivity, one with type "1" and the other with type "2". It also builds the type-1
 * screen from the captured intent and checks that screen's title. AppTestCase resets the session
 * before each test.
 */
package com.dorronor.waimaibiz.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dorronor.waimaibiz.AppTestCase;
import com.dorronor.waimaibiz.R;
import com.dorronor.waimaibiz.activity.AlbumManagerActivity;
import com.dorronor.waimaibiz.activity.EviAlbumActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The album menu opens the album screen of each kind. */
public class AlbumTest extends AppTestCase {

    @Test
    public void entriesOpenAlbumsOfType1And2() {
        AlbumManagerActivity activity = Robolectric.buildActivity(AlbumManagerActivity.class).setup().get();
        assertEquals("相册管理", ((TextView) activity.findViewById(R.id.title_name)).getText().toString());

        activity.findViewById(R.id.ll_evi_album).performClick();
        // The started intent is read from the shadow rather than launched. The album screen is
        // then built by hand from it.
        Intent evi = shadowOf(activity).getNextStartedActivity();
        assertEquals(EviAlbumActivity.class.getName(), evi.getComponent().getClassName());
        assertEquals("1", evi.getStringExtra("type"));
        EviAlbumActivity album = Robolectric.buildActivity(EviAlbumActivity.class, evi).setup().get();
        assertEquals("资质相册", ((TextView) album.findViewById(R.id.title_name)).getText().toString());

        // Runs pending main-thread tasks so clicks are enabled again before the second tap.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ll_product_album).performClick();
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(EviAlbumActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("2", product.getStringExtra("type"));
    }
}
