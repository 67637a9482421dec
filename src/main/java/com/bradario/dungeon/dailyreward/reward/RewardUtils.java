package com.bradario.dungeon.dailyreward.reward;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.dailyreward.DailyReward;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkLabel;
import com.bradario.dungeon.ext.SpineSkeletonActor;
import com.bradario.dungeon.test.translation.Tr;
import com.bradario.dungeon.test.ui.LabelWithIcon;
import com.bradario.dungeon.test.uihelper.UiBuilder;

public class RewardUtils {

    /**
     * Defaults to white labels at 0.75 font scale.
     */
    public static Table fill(DailyReward reward, Table contentTable) {
        return fill(reward, contentTable, Color.WHITE, 0.75f);
    }

    /**
     * Appends rows to contentTable in GetRewards order. The checks are independent ifs, so each
     * reward type adds its own rows.
     */
    public static Table fill(DailyReward reward, Table contentTable, Color c, float fs) {
        for (Reward rew : reward.GetRewards()) {
            if (rew instanceof BitcoinReward) {
                BitcoinReward b = (BitcoinReward) rew;
                // getCount already includes scale and any day factor.
                LabelWithIcon bitcoinIcon = new LabelWithIcon("bitcoin", true).setText("+" + b.getCount());
                bitcoinIcon.label.setColor(c);
                bitcoinIcon.label.setFontScale(fs);
                contentTable.add(bitcoinIcon).row();
            }

            if (rew instanceof HashesReward) {
                HashesReward hashesReward = (HashesReward) rew;
                LabelWithIcon hasesIcon = new LabelWithIcon("crystal", true).setText("+" + hashesReward.getCount());
                hasesIcon.label.setColor(c);
                hasesIcon.label.setFontScale(fs);
                contentTable.add(hasesIcon).row();
            }

            if (rew instanceof LevelReward) {
                LevelReward xpReward = (LevelReward) rew;
                // The suffix follows the reward mode: percent of xp, or whole levels.
                String suffix = xpReward.isExpRate() ? " %" : " lvl";
                LabelWithIcon xpIcon = new LabelWithIcon("xp", true).setText("+" + xpReward.getCount() + suffix);
                xpIcon.label.setColor(c);
                xpIcon.label.setFontScale(fs);
                contentTable.add(xpIcon).row();
            }

            if (rew instanceof ItemReward) {
                ItemReward itemReward = (ItemReward) rew;
                if (itemReward.hasSkeleton()) {
                    SpineSkeletonActor actor = new SpineSkeletonActor();
                    actor.init(itemReward.getSkeleton());
                    actor.playAnimation(itemReward.getAnimation(), true);
                    actor.setFlipX(itemReward.getFlip());
                    // The minimum width keeps the cell at least as wide as the skeleton actor.
                    contentTable.add(actor).minWidth(actor.getWidth()).row();
                } else {
                    contentTable.add(new DarkImage(itemReward.getModel().getUiSprite())).row();
                }
                DarkLabel itemDescription = UiBuilder.LabelOutline25(itemReward.getModel().getNameWithUpgradeLevel());
                itemDescription.setFontScale(fs);
                itemDescription.setColor(c);
                // Uses contentTable's width at call time, so the table should be sized first; an
                // unsized table gives a negative minimum. Wrap is set after the cell is added,
                // which gives the label its width.
                contentTable.add(itemDescription).minWidth(contentTable.getWidth() - 10).row();
                itemDescription.setWrap(true);
                itemDescription.setAlignment(Align.center);
            }

            if (rew instanceof ChestReward) {
                ChestReward chestReward = (ChestReward) rew;
                contentTable.add(new DarkImage("common_chest")).row();
                // getQualityName brings its own spaces. "x2" shows whenever isDouble is set, even
                // when the scale is 3.
                DarkLabel itemDescription = UiBuilder.LabelOutline25(Tr.get("chest") + chestReward.getQualityName() + (chestReward.isDouble() ? "x2" : ""));
                itemDescription.setColor(c);
                itemDescription.setFontScale(fs);
                contentTable.add(itemDescription).row();
            }

            if (rew instanceof FakeReward) {
                DarkLabel itemDescription = UiBuilder.LabelOutline25(((FakeReward) rew).text);
                itemDescription.setColor(c);
                itemDescription.setFontScale(fs);
                contentTable.add(itemDescription).row();
            }
        }
        return contentTable;
    }
}
