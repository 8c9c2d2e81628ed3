// Stand-in for media2's MediaMetadata: only the type this app names.
package androidx.media2.common;

public final class MediaMetadata {
}
