/*
 * A base panel for a grid of skill cells, backed by a map of skills keyed by id. The constructor
 * places the background and then calls createCells, which subclasses override, using
 * createSkillCell to build and register each cell. Subclasses must then call addInfoWindow,
 * because updateView uses the window. A click on a cell goes through showInfoWindowWithCheck,
 * which stops locked cells, and then to the subclass's showInfoWindow. updateView refreshes every
 * cell and the window, then re-applies the locks from the game manager's open map.
 */
package com.bradario.dungeon.test.heroui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.ObjectMap;
import com.bradario.dungeon.engine.LabelStyles;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkLabel;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.GameManager;
import com.bradario.dungeon.test.commoui.CommonUI;
import com.bradario.dungeon.test.model.Skill;

public class SkillsView extends DarkGroup {
    /**
     * The panel size used for the background, which is centred on the stage.
     */
    public static float H = 550;
    public static float W = 1230;

    /**
     * Holds the last cell pressed with the first pointer.
     */
    private Group selected;
    protected DarkImage back;
    protected ObjectMap<String, SkillCell> cells = new ObjectMap<>();
    public DarkLabel points = new DarkLabel(" ", LabelStyles.showcard_gothicoutline25);


    /**
     * Uses a wildcard type so that maps of any Skill subtype can be passed; this class only reads
     * the map.
     */
    protected ObjectMap<String, ? extends Skill> skills;
    protected GameManager gameManager;
    protected SkillInfoWindow window;

    public SkillsView(GameManager gameManager, ObjectMap<String, ? extends Skill> skills) {
        this.gameManager = gameManager;
        this.skills = skills;

        points.setColor(Color.YELLOW);

        back = new DarkImage("gui_back", 20, 20, 20, 20, W, H);

        addActor(back);

        back.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);

        createCells();
    }

    /**
     * Locks the cells of skills that are not opened yet.
     */
    private void checkSkillsOpen() {
        // Skips the whole pass when either map is empty.
        if (skills.size > 0 && cells.size > 0) {
            for (SkillCell sc : cells.values()) {
                sc.setLock(!isSkillOpened(sc.getSkillRef()));
            }
        }
    }

    protected void addInfoListener(final Group cell, final Skill skill) {
        cell.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A touch from any pointer other than the first is rejected, so it neither changes
                // the selection nor produces a click.
                if (pointer != 0) return false;
                selected = cell;
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                showInfoWindowWithCheck(skill);
            }
        });
    }

    public void addInfoWindow(SkillInfoWindow window){
        this.window = window;
        window.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);
        addActor(this.window);
        // The first refresh happens here, once the window exists.
        updateView();
    }

    public void createCells(){

    }

    protected SkillCell createSkillCell(String skillId) {
        Skill skill = skills.get(skillId);
        final SkillCell cell = new SkillCell(skill);
        // Each cell is registered under its id so showInfoWindowWithCheck can find it; a second
        // cell with the same id replaces the first in the map.
        cells.put(skillId, cell);
        addActor(cell);
        addInfoListener(cell, skill);
        return cell;
    }

    public Group getSelected() {
        return selected;
    }

    protected boolean isSkillOpened(Skill skill) {
        ObjectMap<String, Boolean> openMap = gameManager.getOpenPointMap();
        if (openMap.containsKey(skill.getId())) {
            // A skill with no entry in the open map counts as opened; if there is an entry, its
            // value decides, so an entry of false locks the cell.
            return openMap.get(skill.getId(), true);
        }
        return true;
    }

    public void showInfoWindow(Skill skill){

    }


    public void showInfoWindowWithCheck(Skill skill) {
        SkillCell cell = cells.get(skill.getId());
        // Every clicked skill must have a cell under its id; otherwise cell is null here.
        if (cell.isLock()) {
            CommonUI.getInstance().getMessage().show("You can find it on the map.");
        } else {
            showInfoWindow(skill);
        }
    }

    @Override
    public void updateView(){
        for (SkillCell cell: cells.values()){
            cell.updateView();
        }
        window.updateView();
        // Locks are applied last, after the label text has been refreshed.
        checkSkillsOpen();
    }
}
