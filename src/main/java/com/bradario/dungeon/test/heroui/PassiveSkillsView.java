/*
 * Shows the hero's passive skills in the shared skills panel and adds two actions: a reset button
 * that asks for confirmation in the shared buy dialog and charges hashes, and a per-skill upgrade
 * from the info window. The constructor hands the hero's passive skill map to the base view,
 * creates the reset button, then attaches a PassiveSkillInfoWindow, which also triggers the base
 * view's first refresh. Both the reset and the upgrade paths end in updateView, so the cells and
 * the info window show the new levels.
 */
package com.bradario.dungeon.test.heroui;

import com.talmetec.Analytic;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.engine.SoundManager;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.test.AssetPath;
import com.bradario.dungeon.test.EMaterial;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.model.Hero;
import com.bradario.dungeon.test.model.Skill;
import com.bradario.dungeon.test.newinventory.BuyDialogWindow;
import com.bradario.dungeon.test.translation.Tr;

public class PassiveSkillsView extends SkillsView {

    private DarkButton resetBtn;

    public PassiveSkillsView(GameManager gameManager) {
        super(gameManager, gameManager.getHero().getPassiveSkills());
        // The button must exist before createResetBtn adds and positions it, and back is already
        // built by the base constructor, so its edges can be used as anchors.
        resetBtn = new DarkButton("upgrade_btn", LabelStyles.showcard_gothicoutline25, Tr.get("reset"));
        createResetBtn();
        addInfoWindow(new PassiveSkillInfoWindow());
    }

    private void createResetBtn() {
        addActor(resetBtn);
        // Anchors the button's bottom-right corner 100 units left of the panel's right edge and 10
        // units above its top edge, so the button sits just above the panel.
        resetBtn.setPosition(back.getX(Align.right) - 100, back.getY(Align.top) + 10, Align.bottomRight);
        resetBtn.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                onTrySkillReset();
            }
        });
    }

    private void onTrySkillReset() {
        // This price is only what the dialog displays; the Yes listener computes the price again
        // when it is clicked.
        final int price = gameManager.calcPassiveResetPrice();
        BuyDialogWindow buyWindow = CommonUI.getInstance().getBuyDialogWindow();
        buyWindow.addYesListener(resetSkillsListener(price, buyWindow));
        buyWindow.show(Tr.get("skill_reset"), "crystal", price + "");
    }

    private ClickListener resetSkillsListener(int price, BuyDialogWindow buyWindow) {
        return new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Recalculating at click time means the stock check and the deduction both use the
                // current reset price.
                int newPrice = gameManager.calcPassiveResetPrice();
                if (CommonUI.getInventoryController().hasMaterialCount(EMaterial.HASH, newPrice)) {
                    CommonUI.getInventoryController().useMaterial(EMaterial.HASH, newPrice);
                    gameManager.getHero().resetPassiveSkills();
                    updateView();
                    buyWindow.hide();
                } else {
                    CommonUI.getInstance().getMessage().show(Tr.get("no_hashes"), 0.25f, 1f);
                    SoundManager.ins().playSound(AssetPath.CANT_BUY);
                    gameManager.onBuyFailure(EMaterial.HASH);
                }
            }
        };
    }

    @Override
    public void showInfoWindow(final Skill skill) {
        window.show(skill, new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Hero hero = gameManager.getHero();
                // upgradePassiveSkill returns whether the upgrade happened, and that flag selects
                // the sound, the "no_ps" message and the "finish" or "fail" result of the
                // analytics event.
                boolean up = hero.upgradePassiveSkill(skill.getId());
                if (up) {
                    SoundManager.ins().playSound(AssetPath.BUY);
                } else {
                    SoundManager.ins().playSound(AssetPath.CANT_BUY);
                    CommonUI.getInstance().getMessage().show(Tr.get("no_ps"));
                }
                // The upgrade level is read after the attempt.
                Analytic.ins.UpgradePassiveSkill(skill.getId(), up ? "finish" : "fail", skill.getUpgradeLevel());
                // Runs after both success and failure, so the cells and the info window are
                // redrawn either way.
                updateView();
            }
        });
    }
}
