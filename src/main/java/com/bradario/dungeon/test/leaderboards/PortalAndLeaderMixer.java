/*
 * Merges the leaderboard window and the portal window into one holder window. The two sit side by
 * side, with a shared black background and a single close button. Each inner window is made
 * visible, and its own background quad and close button are removed by name. After that, hiding
 * and showing happen only through the holder. show() also refreshes both controllers.
 */
package com.bradario.dungeon.test.leaderboards;

import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.common.DarkUtils;
import com.bradario.dungeon.ext.DarkGroup;
import com.bradario.dungeon.ext.DarkImage;
import com.bradario.dungeon.ext.DarkStage;
import com.bradario.dungeon.test.Window;
import com.bradario.dungeon.test.mainmenu.PortalController;
import com.bradario.dungeon.test.mainmenu.PortalWindow;

public class PortalAndLeaderMixer {
    private static String closeBtnName = "close_btn";
    private static String quadName = "quad";

    private Window holder = new Window();
    public DarkImage close = new DarkImage("close_btn");

    private LeaderboardWindowController leaderController;
    private PortalController portalController;

    public PortalAndLeaderMixer(LeaderboardWindowController leaderController, PortalController portalController) {
        this.leaderController = leaderController;
        this.portalController = portalController;

        final LeaderboardWindow window = leaderController.getWindow();
        final PortalWindow portalWindow = portalController.getWindow();

        setUpWindow(window);

        setUpWindow(portalWindow);

        // The holder is as wide as both windows together and takes the leaderboard window's
        // height.
        holder.setSize(window.getWidth() + portalWindow.getWidth(),  window.getHeight());
        DarkUtils.addBlackQuad(holder);
        holder.addActor(window);
        holder.addActor(portalWindow);


        window.setPosition(0,0);


        // Half the holder width matches the leaderboard window's right edge only when both windows
        // are equally wide.
        portalWindow.setPosition(holder.getWidth() / 2,0);



        holder.setPosition(DarkStage.halfW, DarkStage.halfH, Align.center);


        // Sits at the holder's top-right corner, placed the same way as each window's own close
        // button.
        close.setPosition(holder.getWidth(), holder.getHeight()-4, Align.bottomRight);
        DarkUtils.addCloseListener(close, holder);
        holder.addActor(close);

        // The holder starts hidden.
        hide();
    }

    private void setUpWindow(DarkGroup group){
        // The inner window is made visible once. After this, the holder controls what is on
        // screen.
        group.show();
        DarkUtils.removeActorWithName(group, quadName);
        DarkUtils.removeActorWithName(group, closeBtnName);
    }

    public DarkGroup getHolder(){
        return holder;
    }

    public void hide() {
        holder.hide();
    }

    /**
     * Hides only the inner leaderboard window, leaving the holder and the portal window as they
     * are.
     */
    public void hideLeaderWindow() {
        leaderController.hide();
    }

    public void show() {
        holder.show();
        // Both controllers re-read their state each time the holder opens.
        leaderController.update();
        portalController.update();
    }
}
