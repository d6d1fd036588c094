package ru.elbevia.utils.io;

/**
 * {@link StringLineReader} - Извлекает строки из массива байт. Строки разделяются символом "\n".
 */
public class StringLineReader {
	private String buffer = null;
	private int position = 0;
	
	/**
	 * Считать из параметра <code>bytes</code> значения. 
	 * @param bytes - массив байт
	 * @param length - сколько значений считывать
	 */
	public StringLineReader(byte[] bytes, int length) {
		buffer = new String(bytes, 0, length);
	}
	
	/**
	 * Существует ли следующая строка
	 * @return true - если да иначе false.
	 */
	public boolean hasNextLine() {
		// A trailing "\n" does not yield a final empty line.
		return position < buffer.length();
	}
	
	/**
	 * Возращает следующую строку из <code>bytes</code>.
	 * @return следующую строку из <code>bytes</code>.
	 */
	public String nextLine() {
		// With no newline left, the rest of the text is the last line.
		int pos = buffer.indexOf('\n', position);
		if (pos == -1)
			pos = buffer.length();
		String result = buffer.substring(position, pos);
		// Skips past the "\n" itself.
		position = pos + 1;
		return result;
	}
}
