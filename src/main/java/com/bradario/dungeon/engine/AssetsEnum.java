/*
 * Lists the assets queued at startup, each constant holding an AssetDescriptor built from a path,
 * a type and, for shaders and fonts, loader parameters. Assets.prepareToLoad loads the descriptor
 * of every constant, so adding a constant is enough for its asset to be preloaded. Shader
 * constants use their fragment path as the asset name, which is the key Coloring passes to
 * Assets.get to find its shader.
 */
package com.bradario.dungeon.engine;

import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.loaders.ShaderProgramLoader;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.bradario.dungeon.test.AssetPath;

public enum AssetsEnum {
    /* SHADERS*/
    RAINBOW_SHADER(AssetPath.RAINBOW_FRAG, ShaderProgram.class,paramShader(AssetPath.RAINBOW_VERT, AssetPath.RAINBOW_FRAG)),
    /**
     * The fragment path is the manager key; the files actually compiled come from the parameter,
     * here the shared standard vertex shader plus the coloring fragment.
     */
    COLORING_EFFECT(AssetPath.COLORING_FRAG,ShaderProgram.class,paramShader(AssetPath.STANDART_VERT,AssetPath.COLORING_FRAG)),
     /*FONTS*/
    SHOWCARD_GOTHICOUTLINE50("font/showcard_gothic_outline50.fnt", BitmapFont.class,paramBitmap()),
    /**
     * Every font constant gets its own parameter object from paramBitmap, all with linear
     * filtering.
     */
    SHOWCARD_GOTHICOUTLINE25("font/showcard_gothic_outline25.fnt", BitmapFont.class,paramBitmap()),
    SHOWCARD_GOTHICOUTLINE20("font/showcard_gothic_outline20.fnt", BitmapFont.class,paramBitmap()),
    SHOWCARD_GOTHIC25("font/showcard_gothic25.fnt", BitmapFont.class,paramBitmap()),

    /* ATLASES*/
    MAIN_ATLAS("atlases/main.atlas", TextureAtlas.class),
    /**
     * Atlas constants use default loader settings; Assets.getRegion searches them by region name.
     */
    MENU_KTX_ATLAS("map/menu_ktx.atlas", TextureAtlas.class),

    /*SKINS*/
    ONLINE_SKIN(AssetPath.SKIN_COMIC, Skin.class);

    /**
     * Built once per constant in the constructor and never reassigned.
     */
    public final AssetDescriptor assetDescriptor;
    /**
     * A new object per call; linear min and mag filters smooth glyphs when text is scaled instead
     * of sampling the nearest texel.
     */
    private static AssetLoaderParameters paramBitmap() {
        BitmapFontLoader.BitmapFontParameter r = new BitmapFontLoader.BitmapFontParameter();
        r.magFilter = r.minFilter = Texture.TextureFilter.Linear;
        return r;
    }

    /**
     * Gives the loader explicit vertex and fragment files instead of having it derive them from
     * the asset name.
     */
    private static ShaderProgramLoader.ShaderProgramParameter paramShader(String vertex, String fragment) {
        ShaderProgramLoader.ShaderProgramParameter parameter = new ShaderProgramLoader.ShaderProgramParameter();
        parameter.vertexFile = vertex;
        parameter.fragmentFile = fragment;
        return parameter;
    }

    AssetsEnum(String fileName, Class type){
        assetDescriptor = new AssetDescriptor(fileName,type);
    }

    AssetsEnum(String fileName, Class type, AssetLoaderParameters params){
        assetDescriptor = new AssetDescriptor(fileName,type,params);
    }

    public String getFileName(){
        return assetDescriptor.fileName;
    }

    public AssetLoaderParameters getParams(){
        return assetDescriptor.params;
    }

    public Class getType(){
        return assetDescriptor.type;
    }

    /**
     * Returns the path, so logs and debug output show file names rather than constant names.
     */
    @Override
    public String toString() {
        return getFileName();
    }
}
