/*
 * Reuses the activity_my_know layout, sets the page title and puts a MyLessonFragment created with
 * TYPE_LESSON into the frame container. replace removes whatever fragment was there before.
 */
package io.dcloud.H58E83894.ui.center.lesson;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;

/**
 * The user's courses, listed by MyLessonFragment.
 */
public class MyLessonActivity extends BaseActivity {

    @BindView(R.id.deal_title)
    TextView titleTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_know);
        ButterKnife.bind(this);
        titleTxt.setText("我的课程");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame, MyLessonFragment.newInstance(MyLessonFragment.TYPE_LESSON))
                .commit();
    }
}
