package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest
{
	@Test
	public void firstStartShowsEulaThenTrial() throws Exception
	{
		// A new in-memory store, so the EULA comes first.
		Phone.start();
		assertTrue(Phone.screen() instanceof EulaScreen);
		Phone.press(Phone.FIRE);
		assertTrue(Phone.screen() instanceof DemoNoticeScreen);
	}
}
