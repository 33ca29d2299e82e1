/*
 * Renders a list of VIP plan cards and highlights the one at mCurrentPosition. Each card shows a
 * name, a current price, a struck-through old price and a jingle label. A tap on a card reports
 * its price, id and position to the ISelectValue listener. The adapter does not move the highlight
 * itself, so the caller calls setPositionSelect to do that. The listener must be set before any
 * card is tapped, because the click handler calls it without a check.
 */
package com.elvelio.recording.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gz.baselibrary.adapter.BaseAdapter;
import com.gz.baselibrary.adapter.BaseViewHolder;
import com.elvelio.recording.R;
import com.elvelio.recording.utils.SpanUtils;
import com.elvelio.recording.bean.VIPType;

import java.util.List;

public class VIPItemAdapter extends BaseAdapter<VIPType, BaseViewHolder> {
    /**
     * Starts at 0, so the first card is highlighted on the first bind; an index outside the list
     * highlights no card.
     */
    private int mCurrentPosition = 0;

    public VIPItemAdapter(List<VIPType> list) {
        super(list);
    }

    /**
     * Rebinds every card, because the old and new highlighted cards both need restyling.
     */
    public void setPositionSelect(int position) {
        mCurrentPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected int getItemViewLayoutResId(int i) {
        return R.layout.item_vip;
    }

    @Override
    protected BaseViewHolder getViewHolder(int i, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        VIPType item = getData().get(position);
        // For a null item nothing is set, so the recycled view keeps its previous content.
        if (item != null) {
            TextView oldMoney = holder.itemView.findViewById(R.id.oldMoney);
            oldMoney.setText("￥" + item.getOldPrice());
            // setFlags replaces all the paint flags, which is why antialiasing is switched back on
            // in the next line.
            oldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            oldMoney.getPaint().setAntiAlias(true);
            holder.setText(R.id.jingle, item.getJingle());
            View bgLayout = holder.itemView.findViewById(R.id.rootView);
            TextView tvTypeName = holder.itemView.findViewById(R.id.tvTypeName);
            TextView tvMoney = holder.itemView.findViewById(R.id.tvMoney);
            ImageView ivRound = holder.itemView.findViewById(R.id.ivRound);
            TextView jingle = holder.itemView.findViewById(R.id.jingle);
            tvTypeName.setText(item.getName());


            // Selected and unselected cards differ in background, name color, price color and
            // jingle background; the old price color is the same in both.
            if (mCurrentPosition == position) {
                bgLayout.setBackgroundResource(R.mipmap.bg_vip_select);
                tvTypeName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.theme_color));

                // The currency sign is at size 11 and the bold price at size 20, both in the theme
                // color.
                tvMoney.setText(new SpanUtils().append("￥").setFontSize(11, true).setForegroundColor(holder.itemView.getContext().getResources().getColor(R.color.theme_color)).append(item.getPrice()).setBold().setFontSize(20, true).setForegroundColor(holder.itemView.getContext().getResources().getColor(R.color.theme_color)).create());
                oldMoney.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.vip_oldmorery_color));
                jingle.setBackgroundResource(R.drawable.background_vip_circle0);
            } else {
                bgLayout.setBackgroundResource(R.mipmap.bg_vip_unselect);
                tvTypeName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.vip_name_color));
                tvMoney.setText(new SpanUtils().append("￥").setFontSize(11, true).setForegroundColor(holder.itemView.getContext().getResources().getColor(R.color.color_575757)).append(item.getPrice()).setBold().setFontSize(20, true).setForegroundColor(holder.itemView.getContext().getResources().getColor(R.color.color_575757)).create());
                oldMoney.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.vip_oldmorery_color));
                jingle.setBackgroundResource(R.drawable.background_vip_circle);
            }
            // Reports the choice only; the highlight changes when the caller calls
            // setPositionSelect.
            bgLayout.setOnClickListener(v -> {

                mISelectValue.getSelectValue(item.getPrice(),item.getId(), position);
            });

        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Receives card taps; it is set through setISelectValue.
     */
    ISelectValue mISelectValue;

    public void setISelectValue(ISelectValue ISelectValue) {
        mISelectValue = ISelectValue;
    }

    public interface ISelectValue {
        void getSelectValue(String price,String id, int position);

    }
}
