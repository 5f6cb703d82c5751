/*
 * Inflates and fills one reward row with its image, a title with the support amount, the
 * description and the remaining count. Holders come from create and are refilled by bind on every
 * reuse, so each field is set on every call. clearImage releases the image when the adapter
 * recycles the row.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward;

import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.entity.Reward;
import com.zw.yixi.network.ImageLoader;
import com.zw.yixi.ui.base.BaseViewHolder;
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.util.MoneyFormatter;

class RewardViewHolder extends BaseViewHolder {

    /**
     * Inflates without attaching to the parent, because RecyclerView adds the row itself.
     */
    static RewardViewHolder create(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.crowdfunding_launche_reward_item, parent, false);
        return new RewardViewHolder(view);
    }

    private ImageView image;
    private TextView supportAmount;
    private TextView content;
    private TextView surplus;

    private RewardViewHolder(View view) {
        super(view);
        image = (ImageView) view.findViewById(R.id.iv_reward_image);
        supportAmount = (TextView) view.findViewById(R.id.tv_support_amount);
        content = (TextView) view.findViewById(R.id.tv_reward_content);
        surplus = (TextView) view.findViewById(R.id.tv_surplus);
    }

    void bind(Fragment fragment, Reward reward) {
        ImageLoader.loadUrl(fragment, image, reward.getGoodsImg());
        String title;
        // Type 2 rows use a fixed title with no price; every other type formats the price with
        // MoneyFormatter into the entity title.
        if (reward.getType() == 2) {
            title = getString(R.string.crowdfunding_launche_reward_list_love_title_format);
        } else {
            title = String.format(getString(R.string.crowdfunding_launche_reward_list_entity_title_format),
                    MoneyFormatter.format(reward.getPrice()));
        }
        // Parsed with Html.fromHtml so markup in the format string renders in the TextView.
        supportAmount.setText(Html.fromHtml(title));
        content.setText(reward.getDescription());
        int surplusNum = reward.getNum();
        // Only a positive count is shown; 0 or a negative count clears the text, which also wipes
        // what an earlier row left on this reused holder.
        if (surplusNum > 0) {
            String html = String.format(getString(R.string.crowdfunding_reward_surplus_format), surplusNum);
            surplus.setText(Html.fromHtml(html));
        } else {
            surplus.setText(null);
        }
    }

    void clearImage() {
        DisplayUtil.releaseImage(image);
    }
}
