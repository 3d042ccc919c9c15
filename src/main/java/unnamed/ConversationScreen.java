/*
 * Shows conversation threads and their messages in the inherited inbox list, and keeps the menus
 * in step with the selection. The constructor sets the titles, builds every command and the static
 * menu, then loads the thread data it was given. loadThreads registers one Conversation per
 * ThreadData and then fills each one through fillThread, which looks threads up by id.
 * selectMessage and addMessage later update single entries, matching threads and messages by
 * parsing their ids as longs. onShow copies the selected item into Session and swaps in the
 * selection-dependent menu.
 */
package unnamed;

import calrarel.CalraRel;

public class ConversationScreen extends Screen {
	static {
	CalraRel.classLoaded("hy");
	}private MenuCommand firstCommand;

	private MenuCommand exitCommand;

	private MenuCommand backCommand;

	private MenuCommand threadCommand;

	private MenuCommand messageCommand;

	private MenuCommand helpCommand;

	private MenuCommand sendCommand;

	private MenuCommand shareCommand;

	private MenuCommand menuCommand;

	public ConversationScreen(final ThreadData[] t) {
		String title = Strings.getInstance().conversationsTitle;

		this.display.setTitle(title);
		this.display.subtitle = Strings.getInstance().conversationsSubtitle;

		this.loaded = true;

		this.initCommands();

		this.loadThreads(t);
	}

	/**
	 * Binds each MenuCommand to an action that holds this screen. It must finish before buildMenu
	 * runs, because buildMenu adds whatever the fields hold at that moment.
	 */
	private void initCommands() {
		this.sendCommand = new MenuCommand(Strings.getInstance().sendLabel, new SetOnlineAction(
				this));
		this.backCommand = new MenuCommand(Strings.getInstance().backLabel, new DisconnectAction(
				this));
		this.helpCommand = new MenuCommand(Strings.getInstance().helpLabel, new StartAction(this));
		this.threadCommand = new MenuCommand(Strings.getInstance().threadLabel,
				new EquipItemAction(this));
		this.messageCommand = new MenuCommand(Strings.getInstance().messageLabel,
				new UseItemAction(this));
		this.exitCommand = new MenuCommand(Strings.getInstance().exitLabel,
				new ConfirmTradeAction(this));

		this.firstCommand = new MenuCommand(Strings.getInstance().firstLabel,
				new FirstCommandAction(this));

		// shareCommand stays null unless share items exist and a share label is set; buildMenu
		// checks for null before adding it. The command is created disabled, and nothing in this
		// class enables it.
		this.shareCommand = null;

		if (AppController.shareItems != null && AppController.shareItems.length > 0
				&& Settings.shareMenuLabel != null) {
			this.shareCommand = new MenuCommand(Settings.shareMenuLabel,
					new ShareCommandAction(this));
			this.shareCommand.enabled = false;
		}

		this.menuCommand = new MenuCommand(Strings.getInstance().menuLabel,
				new MenuAction(this));

		this.buildMenu();
	}

	/**
	 * Replaces the menu with a fresh one on each call, so onSizeChanged can rebuild it without
	 * duplicates. Help is added only when help items exist; the optional share command sits
	 * between the common command and the bottom spacer.
	 */
	private void buildMenu() {
		this.menu = new Menu();
		if (AppController.helpItems != null && AppController.helpItems.count() > 0) {
			this.menu.add(this.helpCommand);
		}
		this.menu.add(this.backCommand);
		this.menu.add(Spacer.top);
		this.menu.add(this.sendCommand);
		this.menu.add(Commands.common);

		if (this.shareCommand != null) {
			this.menu.add(this.shareCommand);
		}

		this.menu.add(Spacer.bottom);
		this.menu.add(MessageScreen.homeCommand);
		this.menu.add(this.menuCommand);
	}

	/**
	 * The first entry depends on the selected message: threadCommand unless it has the selected
	 * state, otherwise messageCommand. Help is added only when help items exist, and exit and
	 * first always close the menu. The selected item must be a Message.
	 */
	private void updateMenu() {
		Message msg = (Message) this.inbox.getSelected();

		if (this.activeMenu == null) {
			this.activeMenu = new Menu();
		} else {
			this.activeMenu.clear();
		}

		// -8 marks the selected message
		if (msg.getState() != -8) {
			this.activeMenu.add(this.threadCommand);
		} else {
			this.activeMenu.add(this.messageCommand);
		}
		if (AppController.helpItems != null && AppController.helpItems.count() > 0) {
			this.activeMenu.add(this.helpCommand);
		}

		this.activeMenu.add(this.exitCommand);
		this.activeMenu.add(this.firstCommand);
	}

	/**
	 * Finds the thread whose parsed id equals threadId, then the message inside it whose parsed id
	 * equals incoming.id. It returns quietly when either one is missing. A non-numeric id throws
	 * NumberFormatException, which this method does not catch.
	 */
	public void selectMessage(final long threadId, final Incoming incoming) {
		final int n = this.inbox.getThreads().length;

		for (int i = 0; i < n; i++) {
			Conversation thread = this.inbox.getThreads()[i];

			if (Long.parseLong(thread.getId()) == threadId) {
				
				if (thread.getMessages() != null && thread.getMessages().length > 0) {
					int n2 = thread.getMessages().length;

					for (int i2 = 0; i2 < n2; i2++) {
						Message message = (Message) thread.getMessages()[i2];

						if (Long.parseLong(message.id) == incoming.id) {
							// only one message of the thread keeps the selected state
							int n3 = thread.getMessages().length;

							for (int i3 = 0; i3 < n3; i3++) {
								BaseMessage msg = (Message) thread.getMessages()[i3];

								if (msg.getState() == -8) {
									msg.setState(-9);
								}
							}

							// The new state is set after the reset loop, so the chosen message
							// ends as the only one in state -8 even if it already had that state.
							message.setState(-8);
							this.inbox.update();

							return;
						}
					}
				}
			}
		}
	}

	/**
	 * Has three outcomes. A message with the same id gets its counter bumped and its text
	 * rewritten. A matching thread without that message gets a new message. With no matching
	 * thread, a new thread is created unless title is null. Any exception is printed and
	 * swallowed.
	 */
	public void addMessage(final String title, final long threadId,
			final Incoming incoming) {
		try {
			final int n = this.inbox.getThreads().length;

			for (int i = 0; i < n; i++) {
				Conversation thread = this.inbox.getThreads()[i];

				if (Long.parseLong(thread.getId()) == threadId) {
					if (thread.getMessages() != null && thread.getMessages().length > 0) {

						int n2 = thread.getMessages().length;

						for (int i2 = 0; i2 < n2; i2++) {
							Message message = (Message) thread.getMessages()[i2];

							if (Long.parseLong(message.id) == incoming.id) {
								// Example: with replies 2 and name "x", replies becomes 3 and the
								// text becomes "x(3)". This path uses the local counter, while new
								// messages show incoming.count.
								message.replies++;
								message.setText(incoming.name + "(" + message.replies
										+ ")");
								this.inbox.update();

								return;
							}
						}
					}

					// Also reached when the thread's message array is null or empty, because the
					// inner search is skipped in that case.
					Message message = new Message();
					message.key = String.valueOf(incoming.id);
					message.setKey(String.valueOf(incoming.id));
					message.time = 0;
					message.reset();
					message.replies++;
					message.setText(incoming.name + "(" + incoming.count + ")");
					message.sender = incoming.id;
					message.setState(-9);
					message.label = AppController.formatAmount(incoming.amount) + " Ken";
					message.unread = true;
					message.status = -99;
					
					thread.addMessage(message);

					this.inbox.update();

					return;
				}
			}

			if (title == null) {
				return;
			}

			Message message = new Message();
			message.key = String.valueOf(incoming.id);
			message.setKey(String.valueOf(incoming.id));
			message.time = 0;
			message.reset();
			message.replies++;
			message.setText(incoming.name + "(" + incoming.count + ")");
			message.sender = incoming.id;
			message.setState(-9);
			message.label = AppController.formatAmount(incoming.amount) + " Ken";
			message.unread = true;
			message.status = -99;
			
			Conversation thread = new Conversation(title);
			thread.key = String.valueOf(threadId);
			thread.setTitle(String.valueOf(threadId));
			thread.expanded = false;
			thread.setOpen(true);
			thread.locked = false;
			thread.visible = false;
			thread.setState(-7);

			thread.addMessage(message);

			this.inbox.addThread(thread);
			this.inbox.update();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs in two passes. The first builds every Conversation and gives the whole array to the
	 * inbox; the second adds messages through fillThread, which needs the thread already
	 * registered. The summary holds the entry count as text, so 3 entries give "3".
	 */
	public void loadThreads(final ThreadData[] t) {
		if (t == null) {
			AppController.onLoadFailed();

			return;
		}

		this.inbox.setMode(1);

		Conversation[] c = new Conversation[t.length];

		for (int i = 0; i < c.length; i++) {
			c[i] = new Conversation();
			c[i].key = String.valueOf(t[i].id);
			c[i].setTitle(String.valueOf(t[i].id));
			c[i].setName(t[i].name);

			if (t[i].entries != null) {
				c[i].summary = String.valueOf(t[i].entries.length);
			} else {
				c[i].summary = "0";
			}

			c[i].expanded = false;
			c[i].setOpen(true);
			c[i].locked = false;
			c[i].visible = false;
		}

		this.inbox.setThreads(c);

		for (int i = 0; i < c.length; i++) {
			Message[] m = new Message[t[i].entries != null ? t[i].entries.length : 0];

			for (int i2 = 0; i2 < m.length; i2++) {
				m[i2] = new Message();
				m[i2].key = String.valueOf(t[i].entries[i2].id);
				m[i2].setKey(String.valueOf(t[i].entries[i2].id));
				m[i2].time = 0;
				m[i2].reset();
				m[i2].setText(t[i].entries[i2].name + "(" + t[i].entries[i2].count + ")");
				m[i2].sender = t[i].entries[i2].id;

				if (t[i].entries[i2].state == 1) {
					m[i2].setState(-8);
				} else {
					m[i2].setState(-9);
				}

				m[i2].label = AppController.formatAmount(t[i].entries[i2].amount) + " Ken";
				m[i2].unread = true;
				m[i2].status = -99;
			}

			// fillThread leaves the thread closed with state -6; the next two calls override that
			// with open and -7.
			this.fillThread(c[i].getId(), m);
			c[i].setOpen(true);
			c[i].setState(-7);
		}
	}

	/**
	 * The title must name a thread already in the inbox, because the lookup result is used without
	 * a null check. It also closes the current dialog, once for each call.
	 */
	public void fillThread(final String title, final ListItem[] list) {
		Conversation c = this.inbox.findThread(title);

		for (int i = 0; i < list.length; i++) {
			c.addItem(list[i]);
		}

		c.setOpen(false);
		c.setState(-6);
		c.summary = null;

		this.inbox.update();
		AppController.closeDialog();
	}

	protected void onThreadChanged(final Conversation t) {
		this.inbox.invalidate();
	}

	protected void repaintCenter() {
		this.onShow(this.height / 2, this.display.top);
	}

	protected void onSizeChanged(final int w, final int h) {
		this.buildMenu();

		if (this.activeMenu == null) {
			this.activeMenu = new Menu();
		} else {
			this.activeMenu.clear();
		}

		this.scrollOffset = 0;

		super.onSizeChanged(w, h);
	}

	/**
	 * Copies the selected item's name, and its code parsed as a long, into Session; a code that
	 * cannot be parsed leaves contactId at 0. It then rebuilds activeMenu and makes it the shown
	 * menu before presenting.
	 */
	protected void onShow(final int w, final int h) {
		Session.contactName = this.inbox.getSelected().getName();

		try {
			Session.contactId = Long.parseLong(this.inbox.getSelected()
					.getCode());
		} catch (Throwable t) {
			Session.contactId = 0;
		}

		this.updateMenu();
		this.shownMenu = this.activeMenu;

		super.present(w, h);
	}

	public static void staticClinitSuperClone() {
	CalraRel.classLoaded("hy");
	}public static void staticSuperCleaningRoutine() {}}


//--------------- END OF FILE: ConversationScreen.java -------------------------//
