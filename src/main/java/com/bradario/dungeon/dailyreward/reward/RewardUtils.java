/*
 * Turns the parts of a daily reward into table rows: an icon with a "+count" amount for currencies
 * and experience, and a picture with a label for items, chests and text-only rewards.
 */
package com.bradario.dungeon.dailyreward.reward;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.dailyreward.DailyReward;
import com.bradario.dungeon.ui.TextureImage;
import com.bradario.dungeon.ui.TouchableLabel;
import com.bradario.dungeon.ui.SkeletonActor;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.controls.CoinDisplay;
import com.bradario.dungeon.test.uihelper.UiBuilder;

public class RewardUtils {

    /**
     * Uses white text at 0.75 font scale.
     */
    public static Table fill(DailyReward reward, Table contentTable) {
        return fill(reward, contentTable, Color.WHITE, 0.75f);
    }

    public static Table fill(DailyReward reward, Table contentTable, Color c, float fs) {
        // Each type check is a separate if rather than else-if, and a reward type not listed here
        // adds no rows.
        for (Reward rew : reward.GetRewards()) {
            if (rew instanceof BitcoinReward) {
                BitcoinReward b = (BitcoinReward) rew;
                CoinDisplay bitcoinIcon = new CoinDisplay("bitcoin", true);
                bitcoinIcon.setText("+" + b.getCount());
                bitcoinIcon.amountLabel.setColor(c);
                bitcoinIcon.amountLabel.setFontScale(fs);
                contentTable.add(bitcoinIcon).row();
            }

            if (rew instanceof HashesReward) {
                HashesReward hashesReward = (HashesReward) rew;
                CoinDisplay hasesIcon = new CoinDisplay("crystal", true);
                hasesIcon.setText("+" + hashesReward.getCount());
                hasesIcon.amountLabel.setColor(c);
                hasesIcon.amountLabel.setFontScale(fs);
                contentTable.add(hasesIcon).row();
            }

            if (rew instanceof LevelReward) {
                LevelReward xpReward = (LevelReward) rew;
                // An experience-rate reward of 10 shows "+10 %" and a level reward of 2 shows "+2
                // lvl".
                String suffix = xpReward.isExpRate() ? " %" : " lvl";
                CoinDisplay xpIcon = new CoinDisplay("xp", true);
                xpIcon.setText("+" + xpReward.getCount() + suffix);
                xpIcon.amountLabel.setColor(c);
                xpIcon.amountLabel.setFontScale(fs);
                contentTable.add(xpIcon).row();
            }

            if (rew instanceof ItemReward) {
                ItemReward itemReward = (ItemReward) rew;
                if (itemReward.hasSkeleton()) {
                    SkeletonActor actor = new SkeletonActor();
                    actor.load(itemReward.getSkeleton());
                    actor.setAnimation(itemReward.getAnimation(), true);
                    actor.setFlipX(itemReward.getFlip());
                    contentTable.add(actor).minWidth(actor.getWidth()).row();
                } else {
                    contentTable.add(new TextureImage(itemReward.getModel().getUiSprite())).row();
                }
                TouchableLabel itemDescription = UiBuilder.LabelOutline25(itemReward.getModel().getFullName());
                itemDescription.setFontScale(fs);
                itemDescription.setColor(c);
                // The minimum width is the table's current width minus 10; wrapping and centering
                // are set after the add.
                contentTable.add(itemDescription).minWidth(contentTable.getWidth() - 10).row();
                itemDescription.setWrap(true);
                itemDescription.setAlignment(Align.center);
            }

            if (rew instanceof ChestReward) {
                ChestReward chestReward = (ChestReward) rew;
                contentTable.add(new TextureImage("common_chest")).row();
                // Adds "x2" only when setScale was given a value above 1.
                TouchableLabel itemDescription = UiBuilder.LabelOutline25(Translator.translate("chest") + chestReward.getQualityName() + (chestReward.isDouble() ? "x2" : ""));
                itemDescription.setColor(c);
                itemDescription.setFontScale(fs);
                contentTable.add(itemDescription).row();
            }

            if (rew instanceof FakeReward) {
                TouchableLabel itemDescription = UiBuilder.LabelOutline25(((FakeReward) rew).text);
                itemDescription.setColor(c);
                itemDescription.setFontScale(fs);
                contentTable.add(itemDescription).row();
            }
        }
        // Returns the table it was given, so calls can be chained.
        return contentTable;
    }
}
