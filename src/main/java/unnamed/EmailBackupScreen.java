/*
 * Gets the e-mail address used for online backup, then starts a MessageDispatcher. When
 * autoConnect is set and an address is already stored, onLayout skips the form and goes straight
 * on; otherwise an InputPanel in e-mail input mode is shown. DONE checks the text for a simple
 * address shape. An address equal to the stored one, ignoring case, continues at once; a different
 * one opens EmailConfirmDialog, and acceptEmail stores the address in SessionState. send runs one
 * server request behind an OwnerScreen.
 */
package unnamed;

public class EmailBackupScreen extends BaseScreen {
   InputPanel emailField;
   boolean autoConnect = true;

   public void onLayout() {
      // autoConnect starts true; clearing it makes the form appear even when an address is stored.
      if(this.autoConnect && SessionState.getUserEmail() != null) {
         this.finishWithEmail();
      } else {
         super.onLayout();
      }

   }

   protected void buildLayout() {
      // On first launch with no stored address, the prompt itself carries the backup message.
      // Otherwise onBeforeShow shows that message separately when no address is stored.
      if(Config.isFirstLaunch() && SessionState.getUserEmail() == null) {
         this.emailField = new InputPanel("backup_email_message");
      } else {
         this.emailField = new InputPanel("backup_email");
      }

      this.emailField.inputField.setSingleLine(true);
      this.emailField.inputField.setSelectedIndex(2);
      this.emailField.inputField.setMode(InputConstraints.EMAIL.value);
      this.emailField.inputField.setListener(new EmailFieldListener(this));
      this.root = new MessageScreen(this.emailField, true);
   }

   protected void onBeforeShow() {
      if(!Config.isFirstLaunch() && SessionState.getUserEmail() == null) {
         Navigator.showMessage("backup_email_message");
      }

   }

   protected String getTitleKey() {
      return "cmd_online_backup";
   }

   void showEmailPage() {
      (new MessageDispatcher()).start();
   }

   protected void registerActions() {
      BaseScreen.frame.setLeftCommand(Commands.CANCEL);
      BaseScreen.frame.setRightCommand(Commands.CLEAR);
      // DONE appears only when the trimmed text is non-empty, so whitespace alone cannot be
      // confirmed.
      BaseScreen.frame.southPanel.setLeftCommand(this.emailField.inputField.getDisplayText().trim().length() > 0?Commands.DONE:null);
      if(Config.isTouchMode()) {
         BaseScreen.frame.southPanel.setRightCommand(Commands.CANCEL);
      } else {
         // Without touch mode the right soft key reads CLEAR while there is text and CANCEL when
         // the field is empty; with text, CANCEL is also added to the menu commands below.
         BaseScreen.frame.southPanel.setRightCommand(this.emailField.inputField.getDisplayText().length() > 0?Commands.CLEAR:Commands.CANCEL);
         ((CommandBar)BaseScreen.frame.southPanel).commands.addElement(Commands.INPUT_GROUP);
      }

      ((CommandBar)BaseScreen.frame.southPanel).commands.addElement(Commands.HELP);
      if(!Config.isTouchMode() && this.emailField.inputField.getDisplayText().length() > 0) {
         ((CommandBar)BaseScreen.frame.southPanel).commands.addElement(Commands.CANCEL);
      }

   }

   protected void onCommand(ActionKey command) {
      if(command == Commands.HELP) {
         HelpScreen.helpItemClass = EmailBackupScreen.class;
         ActionDispatcher.dispatch(command, this);
      } else if(command == Commands.DONE) {
         this.confirmEmail();
      } else {
         super.onCommand(command);
      }

   }

   private void confirmEmail() {
      String email = this.emailField.inputField.getDisplayText().trim();
      // Needs an '@' after at least one character and not at the end. For example "a@b" passes,
      // while "@b" and "ab@" fail; nothing else about the address is checked.
      if(email.indexOf('@') >= 1 && !email.startsWith("@") && !email.endsWith("@")) {
         if(email.equalsIgnoreCase(SessionState.getUserEmail())) {
            this.finishWithEmail();
         } else {
            Navigator.show(new EmailConfirmDialog(this, ObjectVectors.formatSingle("backup_email_confirm", email), email));
         }
      } else {
         Navigator.showError("backup_email_incorrect");
      }

   }

   void finishWithEmail() {
      // The base DONE handling runs before the dispatcher starts.
      super.onCommand(Commands.DONE);
      this.showEmailPage();
   }

   // one request to the server under a busy screen; its message goes to the callback
   void send(final String action, final String parameters, final ResultCallback callback) {
      AsyncLoader loader = new AsyncLoader() {
         protected HttpRequestTask createNewBackend() {
            return new NamedAction() {
               String getActionName() {
                  return action;
               }

               String getParameters() {
                  return parameters;
               }
            };
         }

         protected void onResult(Object newData) {
            closeHandler();
            callback.onResult(newData);
         }
      };
      // The busy screen is shown before the loader starts; onResult closes it through closeHandler
      // before the callback runs.
      Navigator.show(new OwnerScreen(loader));
      loader.start();
   }

   void acceptEmail(String email) {
      SessionState.init(email);
      this.finishWithEmail();
   }
}
