/*
 * A two-step rating dialog that is built once in the constructor and hidden until show(). Step one
 * offers yes and no. Yes moves to step two, which offers never, later and yes, and that second yes
 * opens RATE_URL. Each answer stores a rating state in GameProfile and hides the window. Both
 * steps share the yes button, so each step removes its listeners and adds its own.
 */
package com.bradario.dungeon.misc.rate;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.bradario.dungeon.audio.GameStyles;
import com.bradario.dungeon.localization2.Translator;
import com.bradario.dungeon.misc.AssetPaths;
import com.bradario.dungeon.misc.GameProfile;
import com.bradario.dungeon.ui.BaseGroup;
import com.bradario.dungeon.ui.DarkButton;
import com.bradario.dungeon.ui.GameStage;
import com.bradario.dungeon.ui.SkeletonActor;
import com.bradario.dungeon.ui.TextureImage;

/**
 * Диалог, который просит оценить игру.
 */
public class RateWindow extends BaseGroup {
    /**
     * Used as the actor name through setName.
     */
    public static String TAG = "LangSelectWindow";

    private static String RATE_URL = "http://rating.example/app";

    private TextureImage back, blackQuad;

    private GameProfile profile;

    protected Label title, questionLabel;

    public DarkButton noButton, yesButton, neverButton, laterButton;

    protected SkeletonActor cat;


    public RateWindow() {
        super(700, 400);

        profile = GameProfile.getInstance();
        setName(TAG);

        // A world-sized quad centred on the window and added first, so it is drawn behind the
        // panel and covers the screen around it.
        blackQuad = new TextureImage("quad", 5, 5, 5, 5, GameStage.worldWidth, GameStage.worldHeight);
        blackQuad.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        back = new TextureImage("gui_back", 20, 20, 20, 20, getWidth(), getHeight());

        title = new Label(Translator.translate("mururu"), GameStyles.outlineStyle);
        title.setAlignment(Align.top);
        title.setPosition(getWidth() / 2, getHeight() - 30, Align.top);

        // Placeholder text; showFirstStep and showSecondStep replace it with a translated question
        // before the window is seen.
        questionLabel = new Label("Like game?", GameStyles.outlineStyle);
        questionLabel.setAlignment(Align.center);
        questionLabel.setPosition(getWidth() / 2, getHeight() / 2, Align.center);

        neverButton = new DarkButton("sell_btn", GameStyles.outlineStyle, Translator.translate("never"));
        laterButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("later"));
        yesButton = new DarkButton("upgrade_btn", GameStyles.outlineStyle, Translator.translate("yes"));
        noButton = new DarkButton("sell_btn", GameStyles.outlineStyle, Translator.translate("no"));

        // Actors draw in the order they are added, so the backdrop and panel sit under the labels,
        // the buttons and the cat.
        addActor(blackQuad);
        addActor(back);
        addActor(title);
        addActor(questionLabel);

        addActor(neverButton);
        addActor(laterButton);
        addActor(yesButton);
        addActor(noButton);

        cat = SkeletonActor.create(AssetPaths.petDir + "caty");
        addActor(cat);
        cat.setAnimation("idle", true);

        // Starts hidden; show() runs showFirstStep to set the visibility and positions of the
        // buttons.
        hide();

        neverButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Never stores ratingNever, which stops RateTrigger from offering the window
                // again.
                profile.setRatingState(GameProfile.ratingNever);
                hide();
            }
        });

        laterButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // ratingLater keeps RateTrigger able to show the window again at a later
                // battle-count multiple.
                profile.setRatingState(GameProfile.ratingLater);
                hide();
            }
        });

        noButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // No is treated like never and stores the same state.
                profile.setRatingState(GameProfile.ratingNever);
                hide();
            }
        });
    }

    /**
     * Field initializers run before the constructor body, so both yes listeners exist by the time
     * showFirstStep installs one.
     */
    private ClickListener yesFirstStep = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            showSecondStep();
        }
    };

    private ClickListener yesSecondStep = new ClickListener() {
        @Override
        public void clicked(InputEvent event, float x, float y) {
            // The rating address is opened first, then ratingNever is stored so the window is not
            // offered again.
            Gdx.net.openURI(RATE_URL);
            profile.setRatingState(GameProfile.ratingNever);
            hide();
        }
    };

    private void showSecondStep() {
        neverButton.setVisible(true);
        laterButton.setVisible(true);
        yesButton.setVisible(true);
        // No is hidden in step two; never and later take its place next to yes.
        noButton.setVisible(false);

        questionLabel.setText(Translator.translate("rate_step2"));

        neverButton.setPosition(30, 30, Align.bottomLeft);
        laterButton.setPosition(getWidth() / 2, 30, Align.bottom);
        yesButton.setPosition(getWidth() - 30, 30, Align.bottomRight);
        // clearListeners drops every listener on the button, so yesFirstStep cannot also fire and
        // move back to step two.
        yesButton.clearListeners();
        yesButton.addListener(yesSecondStep);

        layoutCat();
    }

    @Override
    public void show() {
        // Each show starts again at step one, even if an earlier show reached step two.
        super.show();

        showFirstStep();
    }

    protected void showFirstStep() {
        neverButton.setVisible(false);
        laterButton.setVisible(false);
        yesButton.setVisible(true);
        noButton.setVisible(true);

        questionLabel.setText(Translator.translate("rate_step1"));

        yesButton.clearListeners();
        yesButton.addListener(yesFirstStep);

        // At a width of 700, no is centred at x 175 and yes at x 525, both 30 above the bottom.
        noButton.setPosition(getWidth() * 0.25f, 30, Align.bottom);
        yesButton.setPosition(getWidth() * 0.75f, 30, Align.bottom);

        layoutCat();
    }

    protected void layoutCat() {
        // Places the cat's bottom centre 20 left of the yes button's centre and 20 below its top.
        // With yes centred at 525 the cat sits at x 505. It must run after yes is positioned,
        // which both step methods ensure.
        cat.setPosition(yesButton.getX(Align.center) - 20, yesButton.getY(Align.top) - 20, Align.bottom);
    }
}
