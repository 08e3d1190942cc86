/*
 * Checks the constants of R$drawable against the app's packaged drawables. One id is resolved back
 * to its full resource name. The other names are read by reflection and compared with the id that
 * getIdentifier finds, which would be 0 for a drawable that is missing.
 */
package com.daltarex.leyo;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RDrawableTest {

    @Test
    public void leyoConstantsNameThePackagedDrawables() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        assertEquals("com.daltarex.leyo:drawable/leyo_warning_dialog_bg",
                resources.getResourceName(R$drawable.leyo_warning_dialog_bg));
        for (String name : new String[]{"leyo_input_edit_bg", "leyo_real_name_cancle_btn_bg",
                "leyo_real_name_notice_close", "leyo_real_name_positive_btn_bg"}) {
            assertEquals(name, R$drawable.class.getField(name).getInt(null),
                    resources.getIdentifier(name, "drawable", "com.daltarex.leyo"));
        }
    }
}
