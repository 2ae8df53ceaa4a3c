package unnamed;

import java.util.Vector;

// The templates new entries are made from.
public class RecordSpecRegistry {
    private static CardTypeBase[] createTemplates() {
        return new CardTypeBase[] {
            new BankAccountMenu(), new CaCForm(), new CharacterSheetColumns(), new ContactColumns(), new CCForm(),
            new AmexCardType(), new CardEntryMenu(), new CreditCardForm(), new IdentityCardFields(), new IspMenu(),
            new MiFormat(), new NumberedMenu(), new AccountMenu(), new PrintOptions(), new SsnForm(), new VmiMenu(),
            new WsFields()
        };
    }

    // the templates, each with its fields, in the order of the list of new entries
    public static Vector createSummaryScreens() {
        CardTypeBase[] templates = createTemplates();
        Vector list = new Vector(templates.length);
        for (int i = 0; i < templates.length; ++i) {
            templates[i].defineFields();
            list.addElement(templates[i]);
        }
        return list;
    }

    // fills the samples folder of a new safe with a sample entry of each template that has one
    public static Folder createSamples(Folder folder) {
        CardTypeBase[] templates = createTemplates();
        for (int i = 0; i < templates.length; ++i) {
            if (templates[i] instanceof MenuBaseP) {
                folder.addChild(((MenuBaseP) templates[i]).createForm());
            }
        }
        return folder;
    }
}
