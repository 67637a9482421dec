package com.bradario.dungeon.mine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.googleplay.GooglePlayWindow;
import com.bradario.dungeon.ui.ScaleClickListener;
import com.bradario.dungeon.util.PlatformServices;

/**
 * Connects the GooglePlayWindow buttons to PlatformServices and keeps the sign-in toggle in step
 * with the real state.
 */
public class ShopWindowController {
    public GooglePlayWindow view = new GooglePlayWindow();

    public ShopWindowController() {
        syncToggle();
        view.signInButton.addListener(new ScaleClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The button works as a toggle. When signed in, the view is marked signed out from
                // the sign-out callback. Otherwise it is marked signed in from the sign-in callback.
                // A platform runs either one on its own thread, so the view is changed on the render
                // thread.
                if (PlatformServices.isSignedIn()) {
                    PlatformServices.signOut(new Runnable() {
                        @Override
                        public void run() {
                            Gdx.app.postRunnable(() -> view.setSignedIn(false));
                        }
                    });
                } else {
                    PlatformServices.signIn(new Runnable() {
                        @Override
                        public void run() {
                            Gdx.app.postRunnable(() -> view.setSignedIn(true));
                        }
                    });
                }
            }
        });
        view.cloudSaveButton.addListener(new ScaleClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                PlatformServices.showSavedGames();
            }
        });
        view.recordVideoButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                PlatformServices.showVideoOverlay();

            }
        });
    }

    /**
     * Clears the relogin flag in the profile, then resyncs the toggle before showing the window.
     */
    private void reload() {
        GameProfile.getInstance().clearReloginNeeded();
        syncToggle();
        view.show();
    }

    private void syncToggle() {
        view.setSignedIn(PlatformServices.isSignedIn());
    }

    public void onOpen() {
        boolean reloginNeeded = GameProfile.getInstance().isReloginNeeded();
        boolean playerSignedIn = PlatformServices.isSignedIn();
        // reload is handed to the sign-out callback only when a relogin is needed and the player
        // is signed in, and then runs on the render thread. In every other case it runs at once on
        // the calling thread.
        if (reloginNeeded && playerSignedIn) {
            PlatformServices.signOut(new Runnable() {
                @Override
                public void run() {
                    Gdx.app.postRunnable(() -> reload());
                }
            });
        } else {
            reload();
        }
    }
}
