/*
 * Puts a words.yml holding only Zebra in place before the plugin is enabled. It then checks that
 * the first round's word is Zebra, so the words come from that file.
 */
package com.rc.gmt;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;

import org.junit.Test;

public class WordsTest extends Harness {

	@Override
	protected void beforeEnable() throws Exception {
		data.mkdirs();
		Files.write(data.toPath().resolve("words.yml"), "words:\n- Zebra\n".getBytes("UTF-8"));
	}

	@Test
	public void theWordsOfWordsYmlAreTheOnesDrawn() {
		makeGame();
		assertEquals("Zebra", start(op, bob).getWord());
	}
}
