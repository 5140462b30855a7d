/*
 * Lists the knowledge points of one subject and opens them, sending paid points the user has not
 * bought to a purchase screen first. The launch index picks a category id, and the presenter loads
 * that category and calls back showView, which replaces the adapter's list. A purchase event on
 * RxBus makes it load the same category again, so the bought item's price becomes the bought
 * label; onDestroy disposes that subscription. The click path and the row binding share
 * parsePrice, so both agree on what counts as paid.
 */
package io.dcloud.H58E83894.ui.toeflcircle.knowledge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.BaseActivity;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.know.KnowTypeData;
import io.dcloud.H58E83894.utils.RxBus;
import io.reactivex.disposables.Disposable;

/**
 * A knowledge base section: the knowledge points of one subject; a paid one must first be bought
 * with leidou.
 */
public class KnowPrefectureActivity extends BaseActivity implements KnowPrefectureConstruct.View {
    /**
     * Knowledge base category ids of listening, speaking, writing and reading.
     */
    private static final int[] CATEGORY_IDS = {386, 387, 388, 389};

    @BindView(R.id.diff_detail_title_tv)
    TextView titleTxt;

    private KnowPrefecturePresenter presenter;
    private KnowAdapter adapter;
    private int categoryId;
    /**
     * Subscription to the purchase event, kept so that onDestroy can dispose it.
     */
    private Disposable paySubscribe;

    /**
     * @param index 0 listening, 1 speaking, 2 writing, 3 reading
     */
    public static void KnowPrefecture(Activity activity, int index, String title) {
        Intent intent = new Intent(activity, KnowPrefectureActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_know_prefecture_list);
        ButterKnife.bind(this);
        // A missing index defaults to 0, which gives category 386; an index outside 0..3 throws
        // ArrayIndexOutOfBoundsException.
        categoryId = CATEGORY_IDS[getIntent().getIntExtra("index", 0)];
        titleTxt.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.ll_back_btn).setOnClickListener(v -> finishWithAnim());

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new KnowAdapter();
        recyclerView.setAdapter(adapter);
        // Takes the tapped item by position from the adapter's current data.
        adapter.setOnItemClickListener((a, view, position) -> openKnow(adapter.getData().get(position)));

        presenter = new KnowPrefecturePresenter();
        setPresenter(presenter);
        presenter.getContentData(categoryId);
        // Reloads the list after a purchase, so the point shows as bought.
        paySubscribe = RxBus.get().register("leidou_pay_for_know_artcle_success", Integer.class)
                .subscribe(code -> presenter.getContentData(categoryId));
    }

    private void openKnow(KnowTypeData.DataBean item) {
        // Paid means not bought (isBuy other than 1) and a price above 0. For example, isBuy 0
        // with price "20" goes to the purchase screen, while a price of "0", an empty price or a
        // non-numeric price opens the detail directly.
        if (item.getIsBuy() != 1 && parsePrice(item.getPrice()) > 0) {
            PricePayLessonActivity.startPre(this, item.getPrice(), item.getId());
        } else {
            KnowDetailActivity.start(this, item.getTitle(), item.getContent());
        }
    }

    /**
     * Reads a price string as an int after trimming spaces; null, empty or non-numeric text gives
     * 0. For example, " 15 " gives 15 and "abc" gives 0.
     */
    private static int parsePrice(String price) {
        if (TextUtils.isEmpty(price)) {
            return 0;
        }
        try {
            return Integer.parseInt(price.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void showView(KnowTypeData data) {
        adapter.setNewData(data.getData());
    }

    @Override
    protected void onDestroy() {
        // Null only if onCreate stopped before it subscribed.
        if (paySubscribe != null) {
            paySubscribe.dispose();
        }
        super.onDestroy();
    }

    static class KnowAdapter extends QuikRecyclerAdapter<KnowTypeData.DataBean> {
        KnowAdapter() {
            super(R.layout.item_know_prefecture);
        }

        @Override
        protected void convert(BaseViewHolder helper, KnowTypeData.DataBean item) {
            helper.setText(R.id.tv_title, item.getTitle());
            // The bought label wins over any price. Otherwise the same parsePrice test as in
            // openKnow chooses between the price with its unit and the free label, each in its own
            // color.
            if (item.getIsBuy() == 1) {
                helper.setText(R.id.tv_price, "已购买");
                helper.setTextColor(R.id.tv_price, getContext().getResources().getColor(R.color.know_artcle_leidou_already_pay));
            } else if (parsePrice(item.getPrice()) > 0) {
                helper.setText(R.id.tv_price, item.getPrice() + "雷豆");
                helper.setTextColor(R.id.tv_price, getContext().getResources().getColor(R.color.font_orange_mark));
            } else {
                helper.setText(R.id.tv_price, "免费");
                helper.setTextColor(R.id.tv_price, getContext().getResources().getColor(R.color.color_text_green));
            }
        }
    }
}
