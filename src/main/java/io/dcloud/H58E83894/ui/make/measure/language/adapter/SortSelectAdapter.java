/*
 * Tracks the order in which rows of a sorting question are tapped, and turns those picks into a
 * letter string. setSelectPosition toggles a row in or out of the pick list and renumbers the
 * rest, so tap numbers stay consecutive from 1. convert draws each picked row's number in
 * brackets. getAnswer builds the result, and reset restarts numbering for a new question.
 */
package io.dcloud.H58E83894.ui.make.measure.language.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import io.dcloud.H58E83894.R;
import io.dcloud.H58E83894.base.adapter.QuikRecyclerAdapter;
import io.dcloud.H58E83894.data.make.measure.AnswerItem;
import io.dcloud.H58E83894.data.make.measure.SortItem;
import io.dcloud.H58E83894.utils.HtmlUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

public class SortSelectAdapter extends QuikRecyclerAdapter<AnswerItem> {

    private int selectPosition = -1;
    /**
     * Picks stored as (row position, tap number) pairs, with tap numbers running 1..maxSort
     * without gaps.
     */
    private LinkedList<SortItem> answer = new LinkedList<>();
    private int maxSort = 0;
    private int deleteSort = 0;
    /**
     * Maps tap number n to the n-th letter, so tap numbers must stay between 1 and 9.
     */
    private List<String> getAnswerString=  Arrays.asList("A","B","C","D","E","F","G","H","I");

    public SortSelectAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder holder, AnswerItem item) {
        holder.setText(R.id.tv_sort, item.getSort());
        holder.setText(com.privetix.http.R.id.tv_content, HtmlUtil.delHtmlTag(item.getContent()).replace("&#39;","'"));
        TextView tv_Num = holder.getView(R.id.tv_Num);
        TextView tv_Num_image = holder.getView(R.id.tv_Num);
        tv_Num_image.setVisibility(View.GONE);
        // A row whose adapter position is not in the pick list keeps its number label hidden.
        for (int i = 0; i < answer.size(); i++) {
            if( holder.getAdapterPosition()==answer.get(i).getSortIndex()){
                Log.d("teees",answer.get(i).getSortIndex()+ answer.get(i).getSortNum()+"--");
               tv_Num.setText("("+answer.get(i).getSortNum()+")");
                tv_Num_image.setVisibility(View.VISIBLE);
            }
        }
    }
    
    public void setSelectPosition(int selectPosition) {
        boolean flag=true;
        // Tapping an already picked row removes it and keeps its tap number in deleteSort;
        // otherwise flag stays true and the row is appended with the next number.
        if(selectPosition!=-1&&answer.size()>0){
            for (int i = answer.size()-1; i>=0; i--) {
                if(answer.get(i).getSortIndex()==selectPosition){
                    flag=false;
                    deleteSort=answer.get(i).getSortNum();
                    answer.remove(i);
                    break;
                }
            }
        }
        if(!flag&&selectPosition!=-1){
            maxSort--;
            if(answer.size()>0){
                // Closes the gap left by the removal: picks (2,1),(0,2),(3,3) with row 0 tapped
                // again give deleteSort 2, maxSort 2 and (2,1),(3,2).
                for (int i = 0; i < answer.size(); i++) {
                    if(answer.get(i).getSortNum()>deleteSort){
                        int sortIndex = answer.get(i).getSortIndex();
                        int sortNum = answer.get(i).getSortNum() - 1;
                        answer.set(i,new SortItem(sortIndex,sortNum));

                    }

                }
            }

        }else if(flag&&selectPosition!=-1){
            maxSort++;
            answer.add(new SortItem(selectPosition,maxSort));
        }

        this.selectPosition = selectPosition;
    }

    public String getAnswer() {
//        按index排序
        Collections.sort(answer, new Comparator<SortItem>() {
            @Override
            public int compare(SortItem o1, SortItem o2) {
             return   o1.getSortIndex()-o2.getSortIndex();
            }
        });
        String result="";
        for (int i = 0; i <answer.size() ; i++) {
            result+=getAnswerString.get(answer.get(i).getSortNum()-1);
        }
            return result;
    }

    /**
     * Clears the picks and counters so the next tap is numbered 1 again.
     */
    public void reset(){
        maxSort = 0;
        deleteSort = 0;
        if(answer !=null){
            answer.clear();
        }
    }


}
