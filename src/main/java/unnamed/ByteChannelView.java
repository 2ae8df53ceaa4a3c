/*
 * Marker interface that adds nothing beyond the byte sink operations.
 */
package unnamed;

public interface ByteChannelView extends ByteSink {
}
