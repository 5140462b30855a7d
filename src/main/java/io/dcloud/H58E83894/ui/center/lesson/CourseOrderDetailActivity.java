/*
 * Shows the order details of one purchased lesson. A caller starts it with show, which puts a
 * MyLessonData.DataBean into the intent under "data". getArgs reads the bean back, and initData
 * passes it to refreshUI, which fills the six bound text views. refreshUI reads the data field, so
 * getArgs has to have stored it before initData runs.
 */
package io.dcloud.H58E83894.ui.center.lesson;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.data.MyLessonData;
import io.dcloud.H58E83894.utils.TimeUtils;

public class CourseOrderDetailActivity extends BaseActivity {
    /**
     * The key "data" must match the one getArgs reads with getParcelableExtra, so the bean travels
     * as a Parcelable extra.
     */
    public static void show(Context context, MyLessonData.DataBean data) {
        Intent intent = new Intent(context, CourseOrderDetailActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }


    @BindView(com.privetix.http.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_indent_number)
    TextView tv_indent_number;
    @BindView(R.id.tv_indent_buy_time)
    TextView tv_indent_buy_time;
    @BindView(R.id.tv_indent_end_time)
    TextView tv_indent_end_time;
    @BindView(R.id.tv_normal_price)
    TextView tv_normal_price;
    @BindView(R.id.tv_pay_price)
    TextView tv_pay_price;

    private MyLessonData.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_order_detail);
    }

    @Override
    protected void getArgs() {
        super.getArgs();
        // Returns null when the intent has no "data" extra, and refreshUI would then fail on its
        // first access.
        data = getIntent().getParcelableExtra("data");
    }

    @Override
    protected void initData() {
        super.initData();
        refreshUI();
    }


    /**
     * Writes each view as a fixed label followed by the value. The two time fields hold seconds
     * since the epoch as strings, and the prices are shown exactly as the bean returns them.
     */
    private void refreshUI() {
        tv_title.setText(data.getContentName());
        tv_indent_number.setText("订单编号：" + data.getOrderNumber());

        String time1;
        // An empty or null create time leaves only the label. Otherwise the seconds are multiplied
        // by 1000 for millisecond input, so "1600000000" becomes 1600000000000 before formatting
        // as yyyy-MM-dd HH:mm:ss. A non-numeric string makes Long.parseLong throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(data.getCreateTime()))
            time1 = "购买时间：" + TimeUtils.longToString(Long.parseLong(data.getCreateTime()) * 1000, "yyyy-MM-dd HH:mm:ss");
        else
            time1 = "购买时间：";

        tv_indent_buy_time.setText(time1);

        String time2;
        // The validity line uses getEndTime2 and the same empty check and seconds-to-milliseconds
        // conversion as the purchase time.
        if (!TextUtils.isEmpty(data.getEndTime2()))
            time2 = "有效时间：" + TimeUtils.longToString(Long.parseLong(data.getEndTime2()) * 1000, "yyyy-MM-dd HH:mm:ss");
        else
            time2 = "有效时间：";
        tv_indent_end_time.setText(time2);
        // The price string is concatenated after the "￥" sign with no number formatting.
        tv_normal_price.setText("￥" + data.getPrice());
        tv_pay_price.setText("￥" + data.getPayable());
    }
}
