/*
 * Holds an item range as its first index and its item count.
 */
package ui.wheel;

public class Span {
	public int start;
	public int count;

	public Span() {
		start = 0;
		count = 0;
	}
	public Span(int start, int count) {
		this.start = start;
		this.count = count;
	}
}
