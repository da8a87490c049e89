/*
 * Inflates every listed data-bound layout through DataBindingUtil with an AppTheme-wrapped
 * context. For each layout it checks that the binding's class name is the one derived from the
 * layout name. It also checks that every View-typed field declared by the binding's superclass was
 * filled. A layout name missing from R.layout fails the test through the reflection lookup.
 */
package com.ixtavan.skill.prodigy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** Each data-bound layout inflates through DataBindingUtil into its binding class with every view found. */
@RunWith(RobolectricTestRunner.class)
public class BoundLayoutsTest {

    /**
     * Each entry must match an R.layout field exactly, spelling included; the derived class names
     * at the check below follow these spellings.
     */
    private static final String[] LAYOUTS = {"activity_forgot_password", "activity_login", "activity_main_user",
            "activity_preview_video", "activity_signup", "activity_specialist_main", "activity_terms", "activity_video",
            "adapter_blogs", "adapter_drawer", "adapter_get_plan", "adapter_job_comments", "adapter_messages",
            "adapter_my_new_complete_job", "adapter_notification", "adapter_speacialist", "adapter_user_home_category",
            "adapter_user_job", "adaptery_user_home_job", "dialog_choose_category", "drawer_view",
            "fragment_audio_recording", "fragment_blog_detail", "fragment_chnagepassword", "fragment_get_plan",
            "fragment_how_it_works", "fragment_job_detail", "fragment_job_question_detail", "fragment_my_job",
            "fragment_new_job", "fragment_profile", "fragment_record_viedo", "fragment_report",
            "fragment_request_question", "fragment_setting", "fragment_user_home", "fragment_user_profile",
            "fragment_view_user_profile", "fragmentabout_us", "item_choose_category"};

    @Test
    public void everyBoundLayoutGetsItsBindingWithItsViews() throws Exception {
        // The theme wrapper lets theme attributes referenced by the layouts resolve during
        // inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (String name : LAYOUTS) {
            // The field is static, so get takes null.
            int id = (int) R.layout.class.getField(name).get(null);
            // No parent and no attach, so each binding stands alone and the loop needs no
            // container.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(name, binding);
            StringBuilder expected = new StringBuilder();
            // Capitalises the first letter of each underscore part and joins the parts, e.g.
            // "adapter_drawer" gives "AdapterDrawer" and "fragmentabout_us" gives
            // "FragmentaboutUs"; a name containing "__" would throw on charAt(0).
            for (String part : name.split("_")) expected.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            assertEquals(name, expected + "BindingImpl", binding.getClass().getSimpleName());
            // The view fields sit on the generated binding class, which the Impl class extends, so
            // the fields are read from the superclass.
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                // The message names the layout and the field, so a view that was not found can be
                // pinpointed.
                if (View.class.isAssignableFrom(field.getType())) assertNotNull(name + "." + field.getName(), field.get(binding));
            }
        }
    }
}
