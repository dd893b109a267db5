// Stand-in for ijkplayer's IMediaPlayer (tv.danmaku.ijk.media:ijkplayer-java), whose player needs
// Android-only native code. The app only names it as a parameter type, so it is empty.
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
}
