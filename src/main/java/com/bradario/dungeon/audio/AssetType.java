/*
 * Catalogs the game's preloadable assets as enum constants. Each constant holds a libGDX
 * AssetDescriptor, built once when the enum initializes, from a path, an asset class and optional
 * loader parameters. Assets.loadAll queues every constant's descriptor, so adding a constant is
 * enough to have it loaded at startup. Shader entries are keyed by their fragment-shader path,
 * while their parameters name both the vertex and fragment files. Fonts get linear filtering, and
 * atlases and the skin load with default parameters.
 */
package com.bradario.dungeon.audio;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.ShaderProgramLoader;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.bradario.dungeon.misc.AssetPaths;

public enum AssetType {

    //shaders
    RAINBOW_SHADER(AssetPaths.rainbowFragShader, ShaderProgram.class,
            shaderParameters(AssetPaths.rainbowVertShader, AssetPaths.rainbowFragShader)),

    /**
     * Shares the standard vertex shader with nothing else here; other code fetches this program by
     * the fragment path alone, as ColorShaderEffect does with AssetPaths.coloringFragShader.
     */
    COLORING_EFFECT(AssetPaths.coloringFragShader, ShaderProgram.class,
            shaderParameters(AssetPaths.standardVertShader, AssetPaths.coloringFragShader)),
    //fonts
    SHOWCARD_GOTHICOUTLINE50("font/showcard_gothic_outline50.fnt", BitmapFont.class, fontParameters()),
    SHOWCARD_GOTHICOUTLINE25("font/showcard_gothic_outline25.fnt", BitmapFont.class, fontParameters()),
    SHOWCARD_GOTHICOUTLINE20("font/showcard_gothic_outline20.fnt", BitmapFont.class, fontParameters()),
    SHOWCARD_GOTHIC25("font/showcard_gothic25.fnt",BitmapFont.class, fontParameters()),

    //atlases
    MAIN_ATLAS("atlases/main.atlas", TextureAtlas.class),
    MENU_KTX_ATLAS("map/menu_ktx.atlas", TextureAtlas.class),


    //skins
    ONLINE_SKIN(AssetPaths.comicUiSkinPath, Skin.class),
    ;

    public final AssetDescriptor descriptor;

    /**
     * Create asset with given path that require no parameters for loading.
     */
    AssetType(String path, Class assetClass) {
        descriptor = new AssetDescriptor(path, assetClass);
    }

    /**
     * Create asset with given path that require parameters for loading.
     */
    AssetType(String path, Class assetClass, AssetLoaderParameters parameters) {
        descriptor = new AssetDescriptor(path, assetClass, parameters);
    }

    private static AssetLoaderParameters fontParameters() {
        BitmapFontLoader.BitmapFontParameter param = new BitmapFontLoader.BitmapFontParameter();
        // Linear min and mag filtering keeps glyphs smooth when text is drawn at a size other than
        // the font's native one.
        param.minFilter = param.magFilter = Texture.TextureFilter.Linear;
        return param;
    }

    private static ShaderProgramLoader.ShaderProgramParameter shaderParameters(String vertFile, String fragFile) {
        ShaderProgramLoader.ShaderProgramParameter params = new ShaderProgramLoader.ShaderProgramParameter();
        params.vertexFile = vertFile;
        params.fragmentFile = fragFile;
        return params;
    }

    @Override
    public String toString() {
        // Returning the file name lets a constant stand in wherever a path string is expected,
        // e.g. Assets.getFont(SHOWCARD_GOTHIC25.toString()).
        return descriptor.fileName;
    }
}
