/*
 * Builds a 500x500 leaderboard panel with rank and score labels, a button for opening the leaders
 * list, battle and hell tab buttons, a close button and a gear actor. It only lays these actors
 * out and leaves them hidden or tinted. The controller fills in the text, wires the button
 * behaviour and uses the gear actor as a loading indicator.
 */
package com.bradario.dungeon.test.leaderboards;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkButton;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.NinePatchParameter;
import com.bradario.dungeon.test.actors.GearActor;
import com.bradario.dungeon.test.translation.Tr;

public class LeaderboardWindow extends DarkGroup{
    /**
     * Used only by the showLeaders button. The tab buttons use showPatchParameter instead.
     */
    private static NinePatchParameter patchParameter=new NinePatchParameter(20,20,20, 20,220,76);
    private static NinePatchParameter showPatchParameter=new NinePatchParameter(20,20,20, 20,180,100);


   private static int PAD=25;
    public Label rank=new Label("Rank 0", LabelStyles.showcard_gothicoutline25);
    public Label score=new Label("Score 0",LabelStyles.showcard_gothicoutline25);
    public DarkButton showLeaders=new DarkButton("upgrade_btn",LabelStyles.showcard_gothicoutline25, Tr.get("leaders"),patchParameter);

    public DarkImage close = new DarkImage("close_btn");
    public DarkImage infoHolder= new DarkImage("ps_skill_back",20,20,20,20,400,340);

    /**
     * GEAR ACTOR
     */
    public GearActor gear=new GearActor();

    public DarkButton showBattle =new DarkButton("upgrade_btn",LabelStyles.showcard_gothicoutline25, Tr.get("battle"),showPatchParameter);
    public DarkButton showHell =new DarkButton("upgrade_btn",LabelStyles.showcard_gothicoutline25, Tr.get("hell"),showPatchParameter);



    public LeaderboardWindow() {
        super(500,500);
        DarkUtils.addBlackQuad(this);

        // Centres the background panel in the window. The table below adds it as a plain actor, so
        // this position is kept.
        infoHolder.setPosition(getWidth()/2f,getHeight()/2f, Align.center);


        // Anchoring showBattle's top-right and showHell's top-left corners at the top centre puts
        // the two tabs side by side, meeting at the middle of the top edge.
        showBattle.setPosition(getWidth()/2f,getHeight(),Align.topRight);
        // Pink marks an unselected tab. setMode turns the selected one white.
        showBattle.image.setColor(Color.PINK);

        showHell.setPosition(getWidth()/2f,getHeight(),Align.topLeft);
        showHell.image.setColor(Color.PINK);

        addActor(showBattle);
        addActor(showHell);




        Table table=new Table();
        // Added with addActor rather than add, so it is not a layout cell and sits behind the
        // labels without pushing them.
        table.addActor(infoHolder);
        table.setSize(getWidth(), getHeight());

        // Each row() starts a new line, so rank, score and the leaders button stack vertically.
        table.add(rank).pad(PAD).row();
        table.add(score).pad(PAD).row();
        table.add(showLeaders).pad(PAD).row();

        addActor(table);

        // The bottom-right corner sits at the window's top-right, 4 units below the top, so the
        // button overlaps the upper edge.
        close.setPosition(getWidth(), getHeight()-4, Align.bottomRight);
        DarkUtils.addCloseListener(close,this);
        addActor(close);

        gear.setPosition(getWidth()/2f,getHeight()/2f, Align.center);
        addActor(gear);
        // Hidden by default. The controller shows it while a score request is pending.
        gear.setVisible(false);

        // The window starts hidden until show() is called on it.
        hide();
    }

    /**
     * The selected tab is tinted white and the other pink. For example, true gives showBattle
     * white and showHell pink.
     */
    public void setMode(boolean isBattle) {
        showBattle.image.setColor(isBattle?Color.WHITE:Color.PINK);
        showHell.image.setColor(isBattle?Color.PINK:Color.WHITE);
    }
}
