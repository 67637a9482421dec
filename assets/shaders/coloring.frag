#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
// colour the sprite is blended towards; its alpha is the strength
uniform vec4 externalColor;

void main() {
    vec4 tex = texture2D(u_texture, v_texCoords) * v_color;
    gl_FragColor = vec4(mix(tex.rgb, externalColor.rgb * tex.a, externalColor.a), tex.a);
}
