package unnamed;

import java.util.Vector;

// The templates new entries are made from.
public class RecordSpecRegistry {
    /**
     * Fresh instances on each call, so field lists from one call never touch another call's
     * templates.
     */
    private static CardTypeBase[] createTemplates() {
        // The order here is the order of the list of new entries.
        return new CardTypeBase[] {
            new BankAccountCardType(), new CallingCardType(), new ClothesSizesCardType(), new ContactCardType(), new CreditCardType(),
            new AmexCardType(), new MasterCardType(), new VisaCardType(), new IdCardType(), new IspCardType(),
            new MembershipCardType(), new NotesCardType(), new PasswordCardType(), new PrescriptionCardType(), new SoftwareCardType(), new VoiceMailCardType(),
            new WebSiteCardType()
        };
    }

    // the templates, each with its fields, in the order of the list of new entries
    public static Vector createSummaryScreens() {
        CardTypeBase[] templates = createTemplates();
        Vector list = new Vector(templates.length);
        for (int i = 0; i < templates.length; ++i) {
            // The fields are defined here because a fresh template has none yet.
            templates[i].defineFields();
            list.addElement(templates[i]);
        }
        return list;
    }

    // fills the samples folder of a new safe with a sample entry of each template that has one
    public static Folder createSamples(Folder folder) {
        CardTypeBase[] templates = createTemplates();
        for (int i = 0; i < templates.length; ++i) {
            // Templates without a sample are skipped.
            if (templates[i] instanceof SampleCardType) {
                folder.addChild(((SampleCardType) templates[i]).createForm());
            }
        }
        return folder;
    }
}
